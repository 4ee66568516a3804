package lordaro.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Util;

/**
 * Does the host's part in the tests: evaluates Clojure source in the user namespace, where the
 * adapters are imported, so that each adapter is built from a map of fns as the host builds it.
 */
final class Host {
    private static final IFn LOAD_STRING = Clojure.var("clojure.core", "load-string");

    static {
        eval("(import '[lordaro.impl.clojure.lang IPersistentMap IPersistentStack IReduce IReduceInit Indexed"
            + " LispReader$Resolver Reversible Seqable] '[lordaro.impl.java.util Comparator Map$Entry]"
            + " '[lordaro.impl.javax.net.ssl X509TrustManager]"
            + " '[lordaro.impl.org.jline.reader Completer Highlighter ParsedLine Parser Widget])");
    }

    private Host() {}

    static Object eval(String source) {
        return LOAD_STRING.invoke("(in-ns 'user) (clojure.core/refer-clojure) " + source);
    }

    /** Asserts that source evaluates to a value equal, by Clojure's =, to the literal expected. */
    static void assertEvals(String expected, String source) {
        Object want = eval(expected);
        Object got = eval(source);
        assertTrue(Util.equiv(want, got), () -> "expected " + want + " but was " + got);
    }
}
