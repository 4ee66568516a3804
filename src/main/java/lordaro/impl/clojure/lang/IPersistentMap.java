/*
 * Lets a map of functions stand in for a Clojure persistent map. Every map, collection and lookup
 * call becomes a lookup in _methods, then a call to the function found there, and the result is
 * cast to the method's declared type. Each function receives this object first, so it can reach
 * the other methods through it. The only state is the three constructor values and the metadata,
 * and the ICustomType getters return these values unchanged.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.ISeq;
import clojure.lang.Symbol;

import java.util.Iterator;
import java.util.Map;
import java.util.Spliterator;
import java.util.function.Consumer;

import sci.impl.types.ICustomType;

/**
 * Implements the map interface by forwarding each call to the function stored in _methods under
 * the method's unqualified name symbol, with this instance as the first argument. A missing entry
 * throws UnsupportedOperationException, except for spliterator and forEach, which fall back to the
 * interface defaults.
 */
public class IPersistentMap implements clojure.lang.IPersistentMap, ICustomType, IMeta, IObj {
/**
 * Keys are the unqualified symbols declared below, and values must be IFn. Each lookup casts to
 * IFn, so a value of any other type raises ClassCastException before any call is made.
 */
private Map _methods;
private Object _interfaces;
private Object _protocols;
/**
 * Set only through withMeta, so meta() returns null on a fresh instance.
 */
private clojure.lang.IPersistentMap _meta;
/**
 * Each symbol is interned once per class with a null namespace, so it matches only unqualified
 * keys; a key such as ns/assoc is a different symbol and is not found.
 */
private static Symbol _sym_assoc = Symbol.intern(null, "assoc");
private static Symbol _sym_without = Symbol.intern(null, "without");
private static Symbol _sym_assocEx = Symbol.intern(null, "assocEx");
private static Symbol _sym_iterator = Symbol.intern(null, "iterator");
private static Symbol _sym_spliterator = Symbol.intern(null, "spliterator");
private static Symbol _sym_forEach = Symbol.intern(null, "forEach");
private static Symbol _sym_containsKey = Symbol.intern(null, "containsKey");
private static Symbol _sym_entryAt = Symbol.intern(null, "entryAt");
private static Symbol _sym_count = Symbol.intern(null, "count");
private static Symbol _sym_empty = Symbol.intern(null, "empty");
private static Symbol _sym_cons = Symbol.intern(null, "cons");
private static Symbol _sym_equiv = Symbol.intern(null, "equiv");
private static Symbol _sym_seq = Symbol.intern(null, "seq");
private static Symbol _sym_valAt = Symbol.intern(null, "valAt");
/**
 * Leaves _methods null, so every forwarding method, forEach and spliterator included, throws
 * NullPointerException at its lookup; only the three-argument constructor gives an instance that
 * can dispatch.
 */
public IPersistentMap() {}
public IPersistentMap(Map methods, Object interfaces, Object protocols) {
this._methods = methods;
this._interfaces = interfaces;
this._protocols = protocols;
}
public final clojure.lang.IPersistentMap meta() {
return _meta;
}
/**
 * Changes this instance and returns it rather than a copy, so every holder of the reference sees
 * the new metadata.
 */
public final IObj withMeta(clojure.lang.IPersistentMap meta) {
this._meta = meta;
return this;
}
public final Object getInterfaces() {
return _interfaces;
}
public final Object getMethods() {
return _methods;
}
public final Object getProtocols() {
return _protocols;
}
/**
 * Always null, since this type keeps no field values.
 */
public final Object getFields() {
return null;
}
/**
 * Has no fallback and narrows the result to IPersistentMap, so the "assoc" function must return a
 * map.
 */
public clojure.lang.IPersistentMap assoc(Object key, Object val) {
IFn f = (IFn)_methods.get(_sym_assoc);
if (f != null) {
return (clojure.lang.IPersistentMap)f.invoke(this, key, val);
} else {
throw new UnsupportedOperationException("No implementation of method found: assoc [java.lang.Object java.lang.Object clojure.lang.IPersistentMap]");
}
}
/**
 * Follows the assoc pattern: one "without" entry, called as (this, key), and a result that is not
 * a map fails the cast with ClassCastException.
 */
public clojure.lang.IPersistentMap without(Object key) {
IFn f = (IFn)_methods.get(_sym_without);
if (f != null) {
return (clojure.lang.IPersistentMap)f.invoke(this, key);
} else {
throw new UnsupportedOperationException("No implementation of method found: without [java.lang.Object clojure.lang.IPersistentMap]");
}
}
public clojure.lang.IPersistentMap assocEx(Object key, Object val) {
IFn f = (IFn)_methods.get(_sym_assocEx);
if (f != null) {
return (clojure.lang.IPersistentMap)f.invoke(this, key, val);
} else {
throw new UnsupportedOperationException("No implementation of method found: assocEx [java.lang.Object java.lang.Object clojure.lang.IPersistentMap]");
}
}
public Iterator iterator() {
IFn f = (IFn)_methods.get(_sym_iterator);
if (f != null) {
return (Iterator)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: iterator [java.util.Iterator]");
}
}
/**
 * Only this method and forEach have fallbacks. The default used is Iterable's, which builds on
 * iterator(), so with neither "spliterator" nor "iterator" present the call still ends in
 * UnsupportedOperationException.
 */
public Spliterator spliterator() {
IFn f = (IFn)_methods.get(_sym_spliterator);
if (f != null) {
return (Spliterator)f.invoke(this);
}
return clojure.lang.IPersistentMap.super.spliterator();
}
/**
 * The function is called only for its effect, and its return value is dropped. The fallback walks
 * iterator() and passes each element to action.
 */
public void forEach(Consumer action) {
IFn f = (IFn)_methods.get(_sym_forEach);
if (f != null) {
f.invoke(this, action);
} else {
clojure.lang.IPersistentMap.super.forEach(action);
}
}
public boolean containsKey(Object key) {
IFn f = (IFn)_methods.get(_sym_containsKey);
if (f != null) {
// The result is unboxed from Boolean. A function returning nil throws NullPointerException, and
// one returning a non-Boolean such as 1 throws ClassCastException, so it must return true or
// false.
return (boolean)f.invoke(this, key);
} else {
throw new UnsupportedOperationException("No implementation of method found: containsKey [java.lang.Object :boolean]");
}
}
public IMapEntry entryAt(Object key) {
IFn f = (IFn)_methods.get(_sym_entryAt);
if (f != null) {
return (IMapEntry)f.invoke(this, key);
} else {
throw new UnsupportedOperationException("No implementation of method found: entryAt [java.lang.Object clojure.lang.IMapEntry]");
}
}
public int count() {
IFn f = (IFn)_methods.get(_sym_count);
if (f != null) {
// Any Number is accepted and narrowed with intValue. A Long 3 gives 3, a Double 2.9 gives 2, and a
// Long beyond int range keeps only its low 32 bits.
return ((Number)f.invoke(this)).intValue();
} else {
throw new UnsupportedOperationException("No implementation of method found: count [:int]");
}
}
public clojure.lang.IPersistentCollection empty() {
IFn f = (IFn)_methods.get(_sym_empty);
if (f != null) {
return (clojure.lang.IPersistentCollection)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: empty [clojure.lang.IPersistentCollection]");
}
}
/**
 * cons and empty may return any IPersistentCollection, unlike assoc, assocEx and without, whose
 * results must be maps.
 */
public clojure.lang.IPersistentCollection cons(Object o) {
IFn f = (IFn)_methods.get(_sym_cons);
if (f != null) {
return (clojure.lang.IPersistentCollection)f.invoke(this, o);
} else {
throw new UnsupportedOperationException("No implementation of method found: cons [java.lang.Object clojure.lang.IPersistentCollection]");
}
}
public boolean equiv(Object obj) {
IFn f = (IFn)_methods.get(_sym_equiv);
if (f != null) {
return (boolean)f.invoke(this, obj);
} else {
throw new UnsupportedOperationException("No implementation of method found: equiv [java.lang.Object :boolean]");
}
}
public ISeq seq() {
IFn f = (IFn)_methods.get(_sym_seq);
if (f != null) {
return (ISeq)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: seq [clojure.lang.ISeq]");
}
}
/**
 * Both valAt arities look up the same "valAt" entry, so that function must accept (this, key) and
 * (this, key, notFound). The result is returned uncast, so nil passes through as null.
 */
public Object valAt(Object key) {
IFn f = (IFn)_methods.get(_sym_valAt);
if (f != null) {
return f.invoke(this, key);
} else {
throw new UnsupportedOperationException("No implementation of method found: valAt [java.lang.Object java.lang.Object]");
}
}
public Object valAt(Object key, Object notFound) {
IFn f = (IFn)_methods.get(_sym_valAt);
if (f != null) {
// notFound is passed on as given; whether it comes back for an absent key is decided by the
// function.
return f.invoke(this, key, notFound);
} else {
throw new UnsupportedOperationException("No implementation of method found: valAt [java.lang.Object java.lang.Object java.lang.Object]");
}
}
}
