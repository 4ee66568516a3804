/*
 * Checks the java.util Comparator and Map$Entry adapters with Clojure's sort, TreeMap, HashMap and
 * into.
 */
package lordaro.impl;

import static lordaro.impl.Host.assertEvals;

import org.junit.jupiter.api.Test;

class JavaUtilTest {
    /**
     * Compares strings by length only, so strings of equal length count as equal.
     */
    private static final String BY_LENGTH =
        "(Comparator. {'compare (fn [_ a b] (compare (count a) (count b)))} nil nil)";

    @Test
    void comparatorOrdersSortAndTreeMap() {
        // TreeMap uses the comparator for its key order, so "a" comes before "bb".
        assertEvals("[[\"a\" \"bb\" \"ccc\"] [\"a\" \"bb\"]]",
            "(let [c " + BY_LENGTH + "]"
                + " [(sort c [\"ccc\" \"a\" \"bb\"]) (vec (.keySet (doto (java.util.TreeMap. c) (.put \"bb\" 1) (.put \"a\" 2))))])");
    }

    @Test
    void comparatorDefaultsCallBackIntoCompare() {
        // reversed puts the longest string first. In the thenComparing case, "c" and "b" tie on
        // length 1, so natural order puts "b" first; "ab" is longer and comes last.
        assertEvals("[[\"ccc\" \"bb\" \"a\"] [\"b\" \"c\" \"ab\"]]",
            "(let [c " + BY_LENGTH + "]"
                + " [(sort (.reversed c) [\"a\" \"ccc\" \"bb\"]) (sort (.thenComparing c (java.util.Comparator/naturalOrder)) [\"ab\" \"c\" \"b\"])])");
    }

    @Test
    void entryServesKeyValIntoAndHashMapKeys() {
        // hashCode and equals are both mapped, so a fresh entry with the same key and value finds
        // the one stored as a HashMap key.
        assertEvals("[:a 1 {:a 1} :found]",
            """
            (let [entry (fn [k v]
                          (Map$Entry. {'getKey (fn [_] k) 'getValue (fn [_] v) 'hashCode (fn [_] (hash [k v]))
                                       'equals (fn [_ o] (and (instance? java.util.Map$Entry o)
                                                              (= [k v] [(.getKey o) (.getValue o)])))}
                                      nil nil))
                  keyed (doto (java.util.HashMap.) (.put (entry :a 1) :found))]
              [(key (entry :a 1)) (val (entry :a 1)) (into {} [(entry :a 1)]) (.get keyed (entry :a 1))])""");
    }
}
