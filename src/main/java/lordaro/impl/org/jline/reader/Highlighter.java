/*
 * Adapts a map of functions to JLine's Highlighter, looking each method up by an unqualified
 * symbol of its name and calling the function with this object first. Only highlight is mandatory:
 * without a function it throws UnsupportedOperationException, whereas refresh, setErrorIndex and
 * setErrorPattern fall back to the interface's default methods. Metadata lives in a mutable field
 * that withMeta sets on the same instance.
 */
package lordaro.impl.org.jline.reader;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class Highlighter implements org.jline.reader.Highlighter, ICustomType, IMeta, IObj {

private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public Highlighter () {}

public Highlighter (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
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
static private final Symbol  _sym_refresh = Symbol.intern(null,"refresh");
public  void refresh(org.jline.reader.LineReader reader) {
IFn fn = (IFn) _methods.get(_sym_refresh);
if (fn != null) {
fn.invoke(this,reader);
 return ;
}
// Interface.super invokes the default body declared on org.jline.reader.Highlighter itself, which
// the class can reach even though its superclass is Object.
org.jline.reader.Highlighter.super.refresh(reader);
}
static private final Symbol  _sym_setErrorIndex = Symbol.intern(null,"setErrorIndex");
public  void setErrorIndex(int errorIndex) {
IFn fn = (IFn) _methods.get(_sym_setErrorIndex);
if (fn != null) {
// The int is boxed first, so the function receives an Integer; for example, index 5 arrives as
// Integer 5, not as a Clojure Long.
fn.invoke(this,Integer.valueOf(errorIndex));
 return ;
}
org.jline.reader.Highlighter.super.setErrorIndex(errorIndex);
}
static private final Symbol  _sym_highlight = Symbol.intern(null,"highlight");
public  org.jline.utils.AttributedString highlight(org.jline.reader.LineReader reader, java.lang.String buffer) {
IFn fn = (IFn) _methods.get(_sym_highlight);
if (fn != null) {
// A nil result passes the cast and is returned to JLine as null.
return (org.jline.utils.AttributedString) fn.invoke(this,reader, buffer);
}
throw new UnsupportedOperationException("No implementation of method found: highlight [org.jline.reader.LineReader java.lang.String org.jline.utils.AttributedString]");
}
static private final Symbol  _sym_setErrorPattern = Symbol.intern(null,"setErrorPattern");
public  void setErrorPattern(java.util.regex.Pattern errorPattern) {
IFn fn = (IFn) _methods.get(_sym_setErrorPattern);
if (fn != null) {
fn.invoke(this,errorPattern);
 return ;
}
org.jline.reader.Highlighter.super.setErrorPattern(errorPattern);
}
}
