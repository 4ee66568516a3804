/*
 * Adapts java.util.Comparator so that its behavior comes from a map of functions supplied at
 * construction. Each method other than the metadata and ICustomType accessors looks up an IFn
 * under an unqualified symbol of its own name. It calls that function with this object first,
 * followed by the method's arguments. Methods that have a default in the interface fall back to it
 * when no function is found; the rest, including equals and compare, throw
 * UnsupportedOperationException. Metadata, interfaces and protocols are held for the ICustomType
 * and IObj contracts and are never consulted during dispatch.
 */
package lordaro.impl.java.util;

import clojure.lang.IFn;
import clojure.lang.IMeta;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Symbol;

import java.util.Map;

import sci.impl.types.ICustomType;

public class Comparator implements java.util.Comparator, ICustomType, IMeta, IObj {
    /**
     * Keyed by Symbol; overloads of one name share a single entry, so that function must accept
     * every arity those overloads pass.
     */
    private Map _methods;
    /**
     * Kept only to be handed back by getInterfaces and getProtocols; nothing else in this class
     * reads them.
     */
    private Object _interfaces;
    private Object _protocols;
    private IPersistentMap _meta;
/**
 * Leaves _methods null, so any dispatching method called on an instance built this way fails at
 * the map lookup with a NullPointerException; only the accessors work.
 */
public Comparator() {}
    public Comparator(Map methods, Object interfaces, Object protocols) {
        this._methods = methods;
        this._interfaces = interfaces;
        this._protocols = protocols;
    }
    
    public final IPersistentMap meta() {
        return this._meta;
    }
    
    /**
     * Sets metadata in place and returns this same instance, so every holder of the object sees
     * the change instead of receiving a copy.
     */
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
    
    /**
     * No fields are tracked, so callers always get null.
     */
    public final Object getFields() {
        return null;
    }
    
    /**
     * Interned once with no namespace, so lookups match only unqualified symbol keys in _methods;
     * a key such as my.ns/compare would not be found.
     */
    private static Symbol _sym_equals = Symbol.intern(null,"equals");
    private static Symbol _sym_compare = Symbol.intern(null,"compare");
    private static Symbol _sym_reversed = Symbol.intern(null,"reversed");
    private static Symbol _sym_reverseOrder = Symbol.intern(null,"reverseOrder");
    private static Symbol _sym_comparing = Symbol.intern(null,"comparing");
    private static Symbol _sym_thenComparing = Symbol.intern(null,"thenComparing");
    private static Symbol _sym_comparingInt = Symbol.intern(null,"comparingInt");
    private static Symbol _sym_comparingLong = Symbol.intern(null,"comparingLong");
    private static Symbol _sym_comparingDouble = Symbol.intern(null,"comparingDouble");
    private static Symbol _sym_thenComparingInt = Symbol.intern(null,"thenComparingInt");
    private static Symbol _sym_thenComparingLong = Symbol.intern(null,"thenComparingLong");
    private static Symbol _sym_thenComparingDouble = Symbol.intern(null,"thenComparingDouble");
    private static Symbol _sym_naturalOrder = Symbol.intern(null,"naturalOrder");
    private static Symbol _sym_nullsFirst = Symbol.intern(null,"nullsFirst");
    private static Symbol _sym_nullsLast = Symbol.intern(null,"nullsLast");
    
    /**
     * The function's result is unboxed as a Boolean: a null result throws NullPointerException and
     * a non-Boolean throws ClassCastException. hashCode is not overridden, so Object's identity
     * hash stays in use.
     */
    public boolean equals(Object obj) {
        IFn impl = (IFn) this._methods.get(_sym_equals);
        
        if (null != impl) {
            return (boolean)impl.invoke(this, obj);
        }
        throw new UnsupportedOperationException("No implementation of method found: equals [java.lang.Object :boolean]");
    }
    /**
     * The function may return any Number and intValue narrows it, so a Long 7 gives 7 while
     * 2147483648 becomes -2147483648, which reverses the sign of the comparison.
     */
    public int compare(Object o1, Object o2) {
        IFn impl = (IFn) this._methods.get(_sym_compare);
        
        if (null != impl) {
            return ((Number)impl.invoke(this, o1, o2)).intValue();
        }
        throw new UnsupportedOperationException("No implementation of method found: compare [java.lang.Object java.lang.Object :int]");
    }
    /**
     * Without a function this uses the interface default, which orders by this object's compare
     * with the arguments swapped, so only compare needs to be supplied.
     */
    public java.util.Comparator reversed() {
        IFn impl = (IFn) this._methods.get(_sym_reversed);
        
        if (null != impl) {
            // A null result passes the cast and is returned as null; any other non-Comparator
            // result throws ClassCastException.
            return (java.util.Comparator)impl.invoke(this);
        }
        
        return java.util.Comparator.super.reversed();
    }
    /**
     * java.util.Comparator declares reverseOrder, comparing, naturalOrder, nullsFirst and
     * nullsLast as static, so these instance methods override nothing. They are reached only
     * through this class's type and have no default to fall back on.
     */
    public java.util.Comparator reverseOrder() {
        IFn impl = (IFn) this._methods.get(_sym_reverseOrder);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: reverseOrder [java.util.Comparator]");
    }
    /**
     * This overload and the next share the comparing entry: the function receives two arguments
     * here (this and keyExtractor) and three in the next, so it must handle both arities.
     */
    public java.util.Comparator comparing(java.util.function.Function keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_comparing);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparing [java.util.function.Function java.util.Comparator]");
    }
    public java.util.Comparator comparing(java.util.function.Function keyExtractor, java.util.Comparator keyComparator) {
        IFn impl = (IFn) this._methods.get(_sym_comparing);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor, keyComparator);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparing [java.util.function.Function java.util.Comparator java.util.Comparator]");
    }
    /**
     * All three thenComparing overloads share one function, called with two or three arguments. A
     * Comparator argument and a Function argument both arrive at arity two, so the function must
     * tell them apart by type.
     */
    public java.util.Comparator thenComparing(java.util.function.Function keyExtractor, java.util.Comparator keyComparator) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparing);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor, keyComparator);
        }
        
        // The interface defaults for thenComparing and its Int, Long and Double variants first
        // call this object's compare and consult the key only when that returns 0.
        return java.util.Comparator.super.thenComparing(keyExtractor, keyComparator);
    }
    public java.util.Comparator thenComparing(java.util.Comparator other) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparing);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, other);
        }
        
        return java.util.Comparator.super.thenComparing(other);
    }
    public java.util.Comparator thenComparing(java.util.function.Function keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparing);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        
        return java.util.Comparator.super.thenComparing(keyExtractor);
    }
    public java.util.Comparator comparingInt(java.util.function.ToIntFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_comparingInt);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingInt [java.util.function.ToIntFunction java.util.Comparator]");
    }
    public java.util.Comparator comparingLong(java.util.function.ToLongFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_comparingLong);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingLong [java.util.function.ToLongFunction java.util.Comparator]");
    }
    public java.util.Comparator comparingDouble(java.util.function.ToDoubleFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_comparingDouble);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        throw new UnsupportedOperationException("No implementation of method found: comparingDouble [java.util.function.ToDoubleFunction java.util.Comparator]");
    }
    public java.util.Comparator thenComparingInt(java.util.function.ToIntFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparingInt);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        
        return java.util.Comparator.super.thenComparingInt(keyExtractor);
    }
    public java.util.Comparator thenComparingLong(java.util.function.ToLongFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparingLong);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        
        return java.util.Comparator.super.thenComparingLong(keyExtractor);
    }
    public java.util.Comparator thenComparingDouble(java.util.function.ToDoubleFunction keyExtractor) {
        IFn impl = (IFn) this._methods.get(_sym_thenComparingDouble);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, keyExtractor);
        }
        
        return java.util.Comparator.super.thenComparingDouble(keyExtractor);
    }
    public java.util.Comparator naturalOrder() {
        IFn impl = (IFn) this._methods.get(_sym_naturalOrder);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this);
        }
        throw new UnsupportedOperationException("No implementation of method found: naturalOrder [java.util.Comparator]");
    }
    /**
     * The comparator argument is passed through unchecked, so a null reaches the function as is.
     */
    public java.util.Comparator nullsFirst(java.util.Comparator comparator) {
        IFn impl = (IFn) this._methods.get(_sym_nullsFirst);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, comparator);
        }
        throw new UnsupportedOperationException("No implementation of method found: nullsFirst [java.util.Comparator java.util.Comparator]");
    }
    public java.util.Comparator nullsLast(java.util.Comparator comparator) {
        IFn impl = (IFn) this._methods.get(_sym_nullsLast);
        
        if (null != impl) {
            return (java.util.Comparator)impl.invoke(this, comparator);
        }
        throw new UnsupportedOperationException("No implementation of method found: nullsLast [java.util.Comparator java.util.Comparator]");
    }

}
