/*
 * Routes both arities of reduce to one function, stored in _methods under the unqualified symbol
 * reduce, and passes this object first. A missing entry throws UnsupportedOperationException.
 * Metadata and the constructor values are the only other state.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class IReduce implements clojure.lang.IReduce, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_reduce = Symbol.intern(null, "reduce");
public IReduce() {}
public IReduce(Map methods, Object interfaces, Object protocols) {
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
public Object reduce(IFn f) {
// Named f_ because f is the reducing function argument. The one "reduce" entry serves both
// arities, so it must accept (this, f) and (this, f, start).
IFn f_ = (IFn)_methods.get(_sym_reduce);
if (f_ != null) {
// Neither arity casts or inspects the result, so whatever the function returns goes back to the
// caller unchanged.
return f_.invoke(this, f);
} else {
throw new UnsupportedOperationException("No implementation of method found: reduce [clojure.lang.IFn java.lang.Object]");
}
}
public Object reduce(IFn f, Object start) {
IFn f_ = (IFn)_methods.get(_sym_reduce);
if (f_ != null) {
return f_.invoke(this, f, start);
} else {
throw new UnsupportedOperationException("No implementation of method found: reduce [clojure.lang.IFn java.lang.Object java.lang.Object]");
}
}
}
