/*
 * Implements the reader's Resolver callbacks by calling functions from _methods. Each of the four
 * methods looks up its unqualified symbol and passes this object, plus the symbol to resolve in
 * every case except currentNS. The answer is cast to Symbol, and a missing entry throws
 * UnsupportedOperationException. Metadata and the constructor values are the only state.
 */
package lordaro.impl.clojure.lang;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class LispReader$Resolver implements clojure.lang.LispReader.Resolver, ICustomType, IMeta, IObj {
private Map _methods;
private Object _interfaces;
private Object _protocols;
private clojure.lang.IPersistentMap _meta;
private static Symbol _sym_resolveClass = Symbol.intern(null, "resolveClass");
private static Symbol _sym_currentNS = Symbol.intern(null, "currentNS");
private static Symbol _sym_resolveVar = Symbol.intern(null, "resolveVar");
private static Symbol _sym_resolveAlias = Symbol.intern(null, "resolveAlias");
/**
 * Leaves _methods null, so every resolver method throws NullPointerException at its lookup on an
 * instance built this way.
 */
public LispReader$Resolver() {}
public LispReader$Resolver(Map methods, Object interfaces, Object protocols) {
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
public Symbol resolveClass(Symbol sym) {
IFn f = (IFn)_methods.get(_sym_resolveClass);
if (f != null) {
// The result must be a Symbol or nil; a returned string or class throws ClassCastException here,
// as it does in the other three methods.
return (Symbol)f.invoke(this, sym);
} else {
throw new UnsupportedOperationException("No implementation of method found: resolveClass [clojure.lang.Symbol clojure.lang.Symbol]");
}
}
public Symbol currentNS() {
IFn f = (IFn)_methods.get(_sym_currentNS);
if (f != null) {
// Takes no symbol, so the function is called with this object alone.
return (Symbol)f.invoke(this);
} else {
throw new UnsupportedOperationException("No implementation of method found: currentNS [clojure.lang.Symbol]");
}
}
public Symbol resolveVar(Symbol sym) {
IFn f = (IFn)_methods.get(_sym_resolveVar);
if (f != null) {
// Each resolver method has its own entry, so defining resolveClass does not make resolveVar or
// resolveAlias work.
return (Symbol)f.invoke(this, sym);
} else {
throw new UnsupportedOperationException("No implementation of method found: resolveVar [clojure.lang.Symbol clojure.lang.Symbol]");
}
}
public Symbol resolveAlias(Symbol sym) {
IFn f = (IFn)_methods.get(_sym_resolveAlias);
if (f != null) {
return (Symbol)f.invoke(this, sym);
} else {
throw new UnsupportedOperationException("No implementation of method found: resolveAlias [clojure.lang.Symbol clojure.lang.Symbol]");
}
}
}
