/*
 * Implements rseq by calling the function stored in _methods under the unqualified symbol rseq,
 * with this object as its argument. The result is cast to ISeq, and a missing entry throws
 * UnsupportedOperationException. withMeta sets metadata on this same instance.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.ISeq;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class Reversible implements clojure.lang.Reversible, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_rseq = Symbol.intern(null, "rseq");
/**
 * Leaves _methods null, so rseq on an instance built this way throws NullPointerException at the
 * lookup.
 */
public Reversible() {}
public Reversible(Map methods, Object interfaces, Object protocols) {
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
public ISeq rseq() {
IFn f = (IFn)_methods.get(_sym_rseq);
if (f != null) {
// nil passes the cast and comes back as null. Any value that is not an ISeq, such as a vector,
// throws ClassCastException.
return (ISeq)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: rseq [clojure.lang.ISeq]");
}
}
}
