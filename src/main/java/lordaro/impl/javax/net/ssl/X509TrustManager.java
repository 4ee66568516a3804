/*
 * Adapts a map of functions to the JDK X509TrustManager interface: each interface method looks up
 * a function stored under an unqualified symbol of its own name and calls it with this object
 * first, followed by the original arguments. When no function is found, every method throws
 * UnsupportedOperationException. The ICustomType getters return what the three-argument
 * constructor received, and withMeta sets metadata on this same instance rather than returning a
 * new one.
 */
package lordaro.impl.javax.net.ssl;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class X509TrustManager implements javax.net.ssl.X509TrustManager, ICustomType, IMeta, IObj {

/**
 * Keys are unqualified symbols such as checkClientTrusted; the map must be non-null before any
 * interface method runs, because each one calls get on it directly.
 */
private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public X509TrustManager () {}

public X509TrustManager (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
_methods = methods;
_interfaces = interfaces;
_protocols = protocols;
}

public final IPersistentMap meta() {
return _meta;
}

public final IObj withMeta(IPersistentMap meta) {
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
static private final Symbol  _sym_checkClientTrusted = Symbol.intern(null,"checkClientTrusted");
public  void checkClientTrusted(java.security.cert.X509Certificate[] chain, java.lang.String authType) {
IFn fn = (IFn) _methods.get(_sym_checkClientTrusted);
if (fn != null) {
// The function's return value is ignored, so this void method can report a rejected chain to its
// caller only by letting an exception thrown by the function propagate.
fn.invoke(this,chain, authType);
 return ;
}
throw new UnsupportedOperationException("No implementation of method found: checkClientTrusted [java.security.cert.X509Certificate/1 java.lang.String :void]");
}
static private final Symbol  _sym_checkServerTrusted = Symbol.intern(null,"checkServerTrusted");
public  void checkServerTrusted(java.security.cert.X509Certificate[] chain, java.lang.String authType) {
IFn fn = (IFn) _methods.get(_sym_checkServerTrusted);
if (fn != null) {
fn.invoke(this,chain, authType);
 return ;
}
throw new UnsupportedOperationException("No implementation of method found: checkServerTrusted [java.security.cert.X509Certificate/1 java.lang.String :void]");
}
static private final Symbol  _sym_getAcceptedIssuers = Symbol.intern(null,"getAcceptedIssuers");
public  java.security.cert.X509Certificate[] getAcceptedIssuers() {
IFn fn = (IFn) _methods.get(_sym_getAcceptedIssuers);
if (fn != null) {
// The cast requires a real Java X509Certificate array: a Clojure vector would raise
// ClassCastException, while nil passes the cast and is returned as null.
return (java.security.cert.X509Certificate[]) fn.invoke(this);
}
throw new UnsupportedOperationException("No implementation of method found: getAcceptedIssuers [java.security.cert.X509Certificate/1]");
}
}
