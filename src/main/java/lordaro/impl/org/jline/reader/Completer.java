/*
 * Adapts a map of functions to JLine's Completer: complete looks up a function under the
 * unqualified symbol complete and calls it with this object, the reader, the parsed line and the
 * candidate list, throwing UnsupportedOperationException if none is stored. The ICustomType
 * getters return what the three-argument constructor received.
 */
package lordaro.impl.org.jline.reader;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class Completer implements org.jline.reader.Completer, ICustomType, IMeta, IObj {

private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public Completer () {}

public Completer (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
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
static private final Symbol  _sym_complete = Symbol.intern(null,"complete");
public  void complete(org.jline.reader.LineReader reader, org.jline.reader.ParsedLine line, java.util.List candidates) {
IFn fn = (IFn) _methods.get(_sym_complete);
if (fn != null) {
// The return value is discarded, so the function must deliver completions by adding them to the
// candidates list it receives.
fn.invoke(this,reader, line, candidates);
 return ;
}
throw new UnsupportedOperationException("No implementation of method found: complete [org.jline.reader.LineReader org.jline.reader.ParsedLine java.util.List :void]");
}
}
