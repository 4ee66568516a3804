/*
 * Handles indexed access and counting by calling functions from _methods under the unqualified
 * symbols nth and count, with this object as the first argument. Both nth arities share one entry,
 * and a missing entry throws UnsupportedOperationException.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class Indexed implements clojure.lang.Indexed, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_nth = Symbol.intern(null, "nth");
private static Symbol _sym_count = Symbol.intern(null, "count");
public Indexed() {}
public Indexed(Map methods, Object interfaces, Object protocols) {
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
public Object nth(int i) {
IFn f = (IFn)_methods.get(_sym_nth);
if (f != null) {
// The int index is boxed to Integer before the call, so nth(2) hands the function an Integer 2,
// not a Long.
return f.invoke(this, i);
} else {
throw new UnsupportedOperationException("No implementation of method found: nth [:int java.lang.Object]");
}
}
public Object nth(int i, Object notFound) {
IFn f = (IFn)_methods.get(_sym_nth);
if (f != null) {
// Uses the same "nth" entry as the one-index form, so the function must also accept three
// arguments. Bounds checks and the choice to return notFound belong to it.
return f.invoke(this, i, notFound);
} else {
throw new UnsupportedOperationException("No implementation of method found: nth [:int java.lang.Object java.lang.Object]");
}
}
public int count() {
IFn f = (IFn)_methods.get(_sym_count);
if (f != null) {
// Any Number result is narrowed by intValue, so a Long 10 becomes 10 and a Double 10.7 becomes 10.
return ((Number)f.invoke(this)).intValue();
} else {
throw new UnsupportedOperationException("No implementation of method found: count [:int]");
}
}
}
