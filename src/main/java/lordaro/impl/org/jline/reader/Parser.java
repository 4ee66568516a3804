/*
 * Adapts a map of functions to JLine's Parser, dispatching each method to a function stored under
 * an unqualified symbol of its name, with this object as the first argument. Only the
 * three-argument parse is mandatory and throws UnsupportedOperationException when no function is
 * stored; every other method falls back to the interface default. Both parse overloads share one
 * symbol, so a single stored function serves both arities.
 */
package lordaro.impl.org.jline.reader;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class Parser implements org.jline.reader.Parser, ICustomType, IMeta, IObj {

private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public Parser () {}

public Parser (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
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
static private final Symbol  _sym_parse = Symbol.intern(null,"parse");
public  org.jline.reader.ParsedLine parse(java.lang.String line, int cursor, org.jline.reader.Parser.ParseContext context) {
IFn fn = (IFn) _methods.get(_sym_parse);
if (fn != null) {
// Here the function gets four arguments: this, line, cursor boxed as an Integer, and context. It
// must therefore accept this arity as well as the three-argument call made by the overload below.
return (org.jline.reader.ParsedLine) fn.invoke(this,line, Integer.valueOf(cursor), context);
}
throw new UnsupportedOperationException("No implementation of method found: parse [java.lang.String :int org.jline.reader.Parser$ParseContext org.jline.reader.ParsedLine]");
}
public  org.jline.reader.ParsedLine parse(java.lang.String line, int cursor) {
IFn fn = (IFn) _methods.get(_sym_parse);
if (fn != null) {
// Once a parse function exists, this overload calls it with three arguments and never reaches the
// default, so a function defined only for four arguments fails here with an arity error.
return (org.jline.reader.ParsedLine) fn.invoke(this,line, Integer.valueOf(cursor));
}
return org.jline.reader.Parser.super.parse(line, cursor);
}
static private final Symbol  _sym_isEscapeChar = Symbol.intern(null,"isEscapeChar");
public  boolean isEscapeChar(char ch) {
IFn fn = (IFn) _methods.get(_sym_isEscapeChar);
if (fn != null) {
// The unboxing cast needs an actual Boolean: a nil result raises NullPointerException, and any
// other value, such as a number, raises ClassCastException. The char argument is boxed as a
// Character before the call.
return (Boolean) fn.invoke(this,Character.valueOf(ch));
}
return org.jline.reader.Parser.super.isEscapeChar(ch);
}
static private final Symbol  _sym_validCommandName = Symbol.intern(null,"validCommandName");
public  boolean validCommandName(java.lang.String name) {
IFn fn = (IFn) _methods.get(_sym_validCommandName);
if (fn != null) {
// Same Boolean unboxing rule as isEscapeChar.
return (Boolean) fn.invoke(this,name);
}
return org.jline.reader.Parser.super.validCommandName(name);
}
static private final Symbol  _sym_validVariableName = Symbol.intern(null,"validVariableName");
public  boolean validVariableName(java.lang.String name) {
IFn fn = (IFn) _methods.get(_sym_validVariableName);
if (fn != null) {
return (Boolean) fn.invoke(this,name);
}
return org.jline.reader.Parser.super.validVariableName(name);
}
static private final Symbol  _sym_getCommand = Symbol.intern(null,"getCommand");
public  java.lang.String getCommand(java.lang.String line) {
IFn fn = (IFn) _methods.get(_sym_getCommand);
if (fn != null) {
return (java.lang.String) fn.invoke(this,line);
}
return org.jline.reader.Parser.super.getCommand(line);
}
static private final Symbol  _sym_getVariable = Symbol.intern(null,"getVariable");
public  java.lang.String getVariable(java.lang.String line) {
IFn fn = (IFn) _methods.get(_sym_getVariable);
if (fn != null) {
return (java.lang.String) fn.invoke(this,line);
}
return org.jline.reader.Parser.super.getVariable(line);
}
}
