/*
 * Adapts a map of functions to JLine's Widget: apply looks up the function under the unqualified
 * symbol apply, calls it with this object alone and returns its result as a boolean, throwing
 * UnsupportedOperationException if no function is stored.
 */
package lordaro.impl.org.jline.reader;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class Widget implements org.jline.reader.Widget, ICustomType, IMeta, IObj {

private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public Widget () {}

public Widget (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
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
static private final Symbol  _sym_apply = Symbol.intern(null,"apply");
public  boolean apply() {
IFn fn = (IFn) _methods.get(_sym_apply);
if (fn != null) {
// The result must be a Boolean: nil causes NullPointerException, and any other type causes
// ClassCastException during unboxing.
return (Boolean) fn.invoke(this);
}
throw new UnsupportedOperationException("No implementation of method found: apply [:boolean]");
}
}
