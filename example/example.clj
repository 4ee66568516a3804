;; Does the host's part: builds adapters from maps of fns keyed by unqualified method symbols, then
;; hands them to Clojure's own functions.
(import '[lordaro.impl.java.util Comparator]
        '[lordaro.impl.clojure.lang IReduceInit IPersistentMap])

(def by-length
  (Comparator. {'compare (fn [_ a b] (compare (count a) (count b)))} nil nil))

(def numbers
  (IReduceInit. {'reduce (fn [_ f init] (reduce f init [1 2 3 4]))} nil nil))

(def backing {:a 1 :b 2})
(def lookup
  (IPersistentMap. {'valAt (fn ([_ k] (get backing k)) ([_ k nf] (get backing k nf)))
                    'count (fn [_] (count backing))}
                   nil nil))

(println "sorted by length:" (sort by-length ["ccc" "a" "bb"]))
(println "sum:" (reduce + 0 numbers))
(println "get :b:" (get lookup :b) "count:" (count lookup))
