/*
 * Routes reduce with an initial value to the function stored in _methods under the unqualified
 * symbol reduce, called as (this, f, start). A missing entry throws UnsupportedOperationException.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class IReduceInit implements clojure.lang.IReduceInit, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_reduce = Symbol.intern(null, "reduce");
/**
 * Leaves _methods null, so reduce on an instance built this way throws NullPointerException
 * instead of UnsupportedOperationException.
 */
public IReduceInit() {}
public IReduceInit(Map methods, Object interfaces, Object protocols) {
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
public Object reduce(IFn f, Object start) {
IFn f_ = (IFn)_methods.get(_sym_reduce);
if (f_ != null) {
// start passes through untouched. With the entry reduce mapped to g, reduce(h, 0) calls g with
// this, h and 0 and returns g's result as is.
return f_.invoke(this, f, start);
} else {
throw new UnsupportedOperationException("No implementation of method found: reduce [clojure.lang.IFn java.lang.Object java.lang.Object]");
}
}
}
