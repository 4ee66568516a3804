/*
 * Adapts java.util.Map.Entry so that its behavior comes from a map of functions supplied at
 * construction. Each method other than the metadata and ICustomType accessors fetches an IFn under
 * an unqualified symbol of its name and calls it with this object first, then the method's
 * arguments. No method has a fallback, so any name missing from the map makes its method throw
 * UnsupportedOperationException. Metadata is set in place on this instance, and interfaces and
 * protocols are only stored for the accessors.
 */
package lordaro.impl.java.util;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class Map$Entry implements Map.Entry, ICustomType, IMeta, IObj {
    private Map _methods;
    private Object _interfaces;
    private Object _protocols;
    private IPersistentMap _meta;
/**
 * With this constructor _methods stays null, so every dispatching method fails at the lookup with
 * a NullPointerException.
 */
public Map$Entry() {}
    public Map$Entry(Map methods, Object interfaces, Object protocols) {
        this._methods = methods;
        this._interfaces = interfaces;
        this._protocols = protocols;
    }
    
    public final IPersistentMap meta() {
        return this._meta;
    }
    
    public final IObj withMeta(IPersistentMap meta) {
        this._meta = meta;
        return this;
    }
    
    public final Object getInterfaces() {
        return this._interfaces;
    }
    
    public final Object getMethods() {
        return this._methods;
    }
    
    public final Object getProtocols() {
        return this._protocols;
    }
    
    public final Object getFields() {
        return null;
    }
    
    /**
     * Lookups match only unqualified symbols; the overloads of comparingByKey and comparingByValue
     * share one key each.
     */
    private static Symbol _sym_equals = Symbol.intern(null,"equals");
    private static Symbol _sym_hashCode = Symbol.intern(null,"hashCode");
    private static Symbol _sym_copyOf = Symbol.intern(null,"copyOf");
    private static Symbol _sym_getValue = Symbol.intern(null,"getValue");
    private static Symbol _sym_getKey = Symbol.intern(null,"getKey");
    private static Symbol _sym_comparingByKey = Symbol.intern(null,"comparingByKey");
    private static Symbol _sym_setValue = Symbol.intern(null,"setValue");
    private static Symbol _sym_comparingByValue = Symbol.intern(null,"comparingByValue");
    
    public boolean equals(Object obj) {
        IFn impl = (IFn) this._methods.get(_sym_equals);
        
        if (null != impl) {
            return (boolean)impl.invoke(this, obj);
        }
        throw new UnsupportedOperationException("No implementation of method found: equals [java.lang.Object :boolean]");
    }
    /**
     * A missing hashCode throws instead of using Object's, so placing an entry in a hash-based
     * collection requires both hashCode and equals to be supplied. The result is narrowed with
     * intValue, so a Long 10 yields 10.
     */
    public int hashCode() {
        IFn impl = (IFn) this._methods.get(_sym_hashCode);
        
        if (null != impl) {
            return ((Number)impl.invoke(this)).intValue();
        }
        throw new UnsupportedOperationException("No implementation of method found: hashCode [:int]");
    }
    /**
     * Map.Entry declares copyOf, comparingByKey and comparingByValue as static, so these instance
     * methods override nothing and are reachable only through this class's type.
     */
    public Map.Entry copyOf(Map.Entry e) {
        IFn impl = (IFn) this._methods.get(_sym_copyOf);
        
        if (null != impl) {
            return (Map.Entry)impl.invoke(this, e);
        }
        throw new UnsupportedOperationException("No implementation of method found: copyOf [java.util.Map$Entry java.util.Map$Entry]");
    }
    /**
     * The function's result is returned as is, with no cast, so getValue, getKey and setValue may
     * yield null or any object.
     */
    public Object getValue() {
        IFn impl = (IFn) this._methods.get(_sym_getValue);
        
        if (null != impl) {
            return impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: getValue [java.lang.Object]");
    }
    public Object getKey() {
        IFn impl = (IFn) this._methods.get(_sym_getKey);
        
        if (null != impl) {
            return impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: getKey [java.lang.Object]");
    }
    /**
     * The function is called with two arguments here and one in the no-argument overload below, so
     * the single comparingByKey function must handle both arities.
     */
    public java.util.Comparator comparingByKey(java.util.Comparator cmp) {
        IFn impl = (IFn) this._methods.get(_sym_comparingByKey);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, cmp);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingByKey [java.util.Comparator java.util.Comparator]");
    }
    public java.util.Comparator comparingByKey() {
        IFn impl = (IFn) this._methods.get(_sym_comparingByKey);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingByKey [java.util.Comparator]");
    }
    /**
     * Whatever the function returns becomes setValue's result; nothing here stores the value, so
     * any state change is the function's own.
     */
    public Object setValue(Object value) {
        IFn impl = (IFn) this._methods.get(_sym_setValue);
        
        if (null != impl) {
            return impl.invoke(this, value);
        }
        throw new UnsupportedOperationException("No implementation of method found: setValue [java.lang.Object java.lang.Object]");
    }
    public java.util.Comparator comparingByValue() {
        IFn impl = (IFn) this._methods.get(_sym_comparingByValue);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingByValue [java.util.Comparator]");
    }
    /**
     * This overload passes two arguments, against one in comparingByValue() above, and both use
     * the same entry.
     */
    public java.util.Comparator comparingByValue(java.util.Comparator cmp) {
        IFn impl = (IFn) this._methods.get(_sym_comparingByValue);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, cmp);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingByValue [java.util.Comparator java.util.Comparator]");
    }

}
