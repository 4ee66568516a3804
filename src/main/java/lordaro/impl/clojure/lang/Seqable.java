/*
 * Implements seq by calling the function stored in _methods under the unqualified symbol seq, with
 * this object as its only argument. The result is cast to ISeq, and a missing entry throws
 * UnsupportedOperationException.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.ISeq;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class Seqable implements clojure.lang.Seqable, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_seq = Symbol.intern(null, "seq");
/**
 * Leaves _methods null, so seq on an instance built this way throws NullPointerException at the
 * lookup.
 */
public Seqable() {}
public Seqable(Map methods, Object interfaces, Object protocols) {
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
public ISeq seq() {
IFn f = (IFn)_methods.get(_sym_seq);
if (f != null) {
// The function must return an ISeq or nil. A list qualifies because it is itself a seq, while a
// vector or map throws ClassCastException unless it first goes through seq.
return (ISeq)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: seq [clojure.lang.ISeq]");
}
}
}
