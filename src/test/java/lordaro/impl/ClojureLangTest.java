/*
 * Checks that adapters for Clojure's own interfaces behave like the real interfaces when Clojure
 * core functions use them. Each adapter is built from a map of quoted method-name symbols to fns,
 * plus two nils. Every fn takes a leading argument, ignored here, before the method's own
 * arguments. Host.assertEvals evaluates each source and compares it with an expected literal by
 * Clojure's =.
 */
package lordaro.impl;

import static lordaro.impl.Host.assertEvals;

import org.junit.jupiter.api.Test;

class ClojureLangTest {
    /**
     * The fn wrap calls itself by name, so assoc, without, cons and empty return adapters again
     * rather than plain maps. valAt has two arities, one for get with a not-found value and one
     * without.
     */
    private static final String MAP = """
        (fn wrap [m]
          (IPersistentMap. {'valAt (fn ([_ k] (get m k)) ([_ k nf] (get m k nf)))
                            'containsKey (fn [_ k] (contains? m k))
                            'entryAt (fn [_ k] (find m k))
                            'count (fn [_] (count m))
                            'seq (fn [_] (seq m))
                            'iterator (fn [_] (.iterator ^Iterable m))
                            'assoc (fn [_ k v] (wrap (assoc m k v)))
                            'without (fn [_ k] (wrap (dissoc m k)))
                            'cons (fn [_ e] (wrap (conj m e)))
                            'empty (fn [_] (wrap {}))
                            'equiv (fn [_ o] (= m o))}
                           nil nil))""";

    @Test
    void mapAnswersClojureCoreFunctions() {
        // (get m :z 0) reaches the three-argument valAt arity and yields 0. The results of assoc,
        // dissoc and conj are poured into {} so that they are compared as plain maps. (= m {:a 1})
        // goes through equiv and is false.
        assertEvals("[1 0 true [:b 2] 2 [[:a 1] [:b 2]] {:a 1 :b 2 :c 3} {:b 2} {:a 1 :b 2 :d 4} true true false]",
            "(let [m (" + MAP + " {:a 1 :b 2})]"
                + " [(get m :a) (get m :z 0) (contains? m :b) (find m :b) (count m) (seq m)"
                + "  (into {} (assoc m :c 3)) (into {} (dissoc m :a)) (into {} (conj m [:d 4]))"
                + "  (= (empty m) {}) (= m {:a 1 :b 2}) (= m {:a 1})])");
    }

    /**
     * The map gives only iterator, so forEach and spliterator run Iterable's default methods over
     * it. The consumer collects keys in the array map's order, [:a :b], and the stream counts 2
     * entries.
     */
    @Test
    void mapFallsBackToIterableDefaultsOverItsIterator() {
        assertEvals("[[:a :b] 2]",
            "(let [m (" + MAP + " {:a 1 :b 2}) seen (atom [])]"
                + " (.forEach m (reify java.util.function.Consumer (accept [_ e] (swap! seen conj (key e)))))"
                + " [@seen (.count (java.util.stream.StreamSupport/stream (.spliterator m) false))])");
    }

    @Test
    void stackAnswersPeekPopAndConj() {
        // Over [1 2], peek gives 2 and popping then peeking gives 1. conj of 3 gives a count of 3
        // and the seq (1 2 3), empty counts 0, and equiv with [1 2] is true.
        assertEvals("[2 1 3 [1 2 3] 0 true]",
            """
                (let [stack (fn stack [v]
                              (IPersistentStack. {'peek (fn [_] (peek v)) 'pop (fn [_] (stack (pop v)))
                                                  'count (fn [_] (count v)) 'cons (fn [_ x] (stack (conj v x)))
                                                  'empty (fn [_] (stack [])) 'equiv (fn [_ o] (= v o))
                                                  'seq (fn [_] (seq v))}
                                                 nil nil))
                      s (stack [1 2])]
                  [(peek s) (peek (pop s)) (count (conj s 3)) (seq (conj s 3)) (count (empty s)) (= s [1 2])])""");
    }

    @Test
    void reduceWithAndWithoutInit() {
        // One fn covers both arities: (reduce + r) sums 1+2+3 to 6, and with an init of 10 it
        // gives 16.
        assertEvals("[6 16]",
            """
                (let [r (IReduce. {'reduce (fn ([_ f] (reduce f [1 2 3])) ([_ f init] (reduce f init [1 2 3])))} nil nil)]
                  [(reduce + r) (reduce + 10 r)])""");
    }

    @Test
    void reduceInitServesReduceTransduceAndInto() {
        // Only the three-argument reduce is mapped. transduce with no init starts from (+), which
        // is 0, and sums 2+3+4 to 9. into with (filter odd?) keeps [1 3].
        assertEvals("[6 9 [1 3]]",
            """
                (let [r (IReduceInit. {'reduce (fn [_ f init] (reduce f init [1 2 3]))} nil nil)]
                  [(reduce + 0 r) (transduce (map inc) + r) (into [] (filter odd?) r)])""");
    }

    @Test
    void indexedAnswersNthAndCount() {
        // (nth i 5 :none) takes the three-argument arity, where get falls back to :none for the
        // out-of-range index.
        assertEvals("[:b :none 2]",
            """
                (let [v [:a :b]
                      i (Indexed. {'nth (fn ([_ n] (v n)) ([_ n nf] (get v n nf))) 'count (fn [_] (count v))} nil nil)]
                  [(nth i 1) (nth i 5 :none) (count i)])""");
    }

    @Test
    void resolverServesSyntaxQuoteAndAutoResolvedKeywords() {
        // While the resolver is bound, syntax-quote asks resolveClass for String and resolveVar
        // for inc, and resolveAlias turns str/join into clojure.string/join. The unresolved x and
        // the keyword ::k both take currentNS, giving my.ns/x and :my.ns/k.
        assertEvals("'[java.lang.String clojure.core/inc clojure.string/join my.ns/x :my.ns/k]",
            """
                (binding [*reader-resolver*
                          (LispReader$Resolver. {'currentNS (fn [_] 'my.ns)
                                                 'resolveClass (fn [_ s] (when (= s 'String) 'java.lang.String))
                                                 'resolveVar (fn [_ s] (when (= s 'inc) 'clojure.core/inc))
                                                 'resolveAlias (fn [_ s] (when (= s 'str) 'clojure.string))}
                                                nil nil)]
                  (eval (read-string "`[String inc str/join x ::k]")))""");
    }

    @Test
    void reversibleAnswersRseq() {
        assertEvals("[3 2 1]", "(rseq (Reversible. {'rseq (fn [_] (rseq [1 2 3]))} nil nil))");
    }

    @Test
    void seqableFeedsSeqFunctions() {
        // first and map both reach the adapter through its seq fn.
        assertEvals("[1 [2 3]]",
            "(let [s (Seqable. {'seq (fn [_] (seq [1 2]))} nil nil)] [(first s) (map inc s)])");
    }
}
