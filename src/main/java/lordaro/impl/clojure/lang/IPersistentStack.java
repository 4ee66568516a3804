/*
 * Lets a map of functions stand in for a Clojure persistent stack. peek, pop and the collection
 * methods each look up their unqualified symbol in _methods and call the function found there with
 * this object first. Results are cast to the declared types, and a missing entry throws
 * UnsupportedOperationException, since no method here has a fallback. withMeta sets metadata on
 * this same instance.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.ISeq;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class IPersistentStack implements clojure.lang.IPersistentStack, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_peek = Symbol.intern(null, "peek");
private static Symbol _sym_pop = Symbol.intern(null, "pop");
private static Symbol _sym_count = Symbol.intern(null, "count");
private static Symbol _sym_empty = Symbol.intern(null, "empty");
private static Symbol _sym_cons = Symbol.intern(null, "cons");
private static Symbol _sym_equiv = Symbol.intern(null, "equiv");
private static Symbol _sym_seq = Symbol.intern(null, "seq");
/**
 * Leaves _methods null, so every stack method throws NullPointerException at its lookup on an
 * instance built this way.
 */
public IPersistentStack() {}
public IPersistentStack(Map methods, Object interfaces, Object protocols) {
this._methods = methods;
this._interfaces = interfaces;
this._protocols = protocols;
}
public final clojure.lang.IPersistentMap meta() {
return _meta;
}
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
public final Object getFields() {
return null;
}
public Object peek() {
IFn f = (IFn)_methods.get(_sym_peek);
if (f != null) {
// Returned uncast, so nil or any object passes through; what peek does on an empty stack is up to
// the function.
return f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: peek [java.lang.Object]");
}
}
public clojure.lang.IPersistentStack pop() {
IFn f = (IFn)_methods.get(_sym_pop);
if (f != null) {
// The function's result must implement clojure.lang.IPersistentStack; a result of any other type
// throws ClassCastException here.
return (clojure.lang.IPersistentStack)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: pop [clojure.lang.IPersistentStack]");
}
}
public int count() {
IFn f = (IFn)_methods.get(_sym_count);
if (f != null) {
// Narrowed with intValue as in the map type: a Long 7 becomes int 7.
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
// Needs a Boolean result, because unboxing nil throws NullPointerException.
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
}
