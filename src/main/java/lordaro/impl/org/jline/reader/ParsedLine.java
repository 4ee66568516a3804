/*
 * Adapts a map of functions to JLine's ParsedLine, so that a parse result is supplied by functions
 * rather than by stored fields. Each accessor looks up a function under an unqualified symbol of
 * its own name, calls it with only this object, and converts the result to the declared type. None
 * has a default, so a missing function always throws UnsupportedOperationException. The int
 * accessors cursor, wordIndex and wordCursor accept any Number the function returns.
 */
package lordaro.impl.org.jline.reader;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import sci.impl.types.ICustomType;

public class ParsedLine implements org.jline.reader.ParsedLine, ICustomType, IMeta, IObj {

private java.util.Map _methods;
private java.lang.Object _interfaces;
private java.lang.Object _protocols;
private IPersistentMap _meta;



public ParsedLine () {}

public ParsedLine (java.util.Map methods, java.lang.Object interfaces, java.lang.Object protocols) {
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
static private final Symbol  _sym_line = Symbol.intern(null,"line");
public  java.lang.String line() {
IFn fn = (IFn) _methods.get(_sym_line);
if (fn != null) {
return (java.lang.String) fn.invoke(this);
}
throw new UnsupportedOperationException("No implementation of method found: line [java.lang.String]");
}
static private final Symbol  _sym_cursor = Symbol.intern(null,"cursor");
public  int cursor() {
IFn fn = (IFn) _methods.get(_sym_cursor);
if (fn != null) {
 // Going through Number lets a Clojure Long such as 3 become int 3. intValue narrows silently, so
 // 4294967297 would become 1, and a nil result raises NullPointerException.
 return ((Number) fn.invoke(this)).intValue();
}
throw new UnsupportedOperationException("No implementation of method found: cursor [:int]");
}
static private final Symbol  _sym_words = Symbol.intern(null,"words");
public  java.util.List words() {
IFn fn = (IFn) _methods.get(_sym_words);
if (fn != null) {
// The cast accepts any java.util.List, Clojure vectors included; the types of the elements are not
// checked here.
return (java.util.List) fn.invoke(this);
}
throw new UnsupportedOperationException("No implementation of method found: words [java.util.List]");
}
static private final Symbol  _sym_wordIndex = Symbol.intern(null,"wordIndex");
public  int wordIndex() {
IFn fn = (IFn) _methods.get(_sym_wordIndex);
if (fn != null) {
 // Same Number conversion as cursor, with the same narrowing and nil behaviour.
 return ((Number) fn.invoke(this)).intValue();
}
throw new UnsupportedOperationException("No implementation of method found: wordIndex [:int]");
}
static private final Symbol  _sym_word = Symbol.intern(null,"word");
public  java.lang.String word() {
IFn fn = (IFn) _methods.get(_sym_word);
if (fn != null) {
return (java.lang.String) fn.invoke(this);
}
throw new UnsupportedOperationException("No implementation of method found: word [java.lang.String]");
}
static private final Symbol  _sym_wordCursor = Symbol.intern(null,"wordCursor");
public  int wordCursor() {
IFn fn = (IFn) _methods.get(_sym_wordCursor);
if (fn != null) {
 return ((Number) fn.invoke(this)).intValue();
}
throw new UnsupportedOperationException("No implementation of method found: wordCursor [:int]");
}
}
