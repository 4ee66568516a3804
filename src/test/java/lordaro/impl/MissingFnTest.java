/*
 * Checks that calling a method whose name is absent from an empty fn map throws
 * UnsupportedOperationException naming that method. This holds across four adapters in different
 * packages.
 */
package lordaro.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.PersistentArrayMap;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MissingFnTest {
    /**
     * The expected message prefix is followed by the method name and the opening bracket of its
     * parameter list.
     */
    private static void assertMissing(String method, Executable call) {
        String message = assertThrows(UnsupportedOperationException.class, call).getMessage();
        assertTrue(message.startsWith("No implementation of method found: " + method + " ["), message);
    }

    @Test
    void aMissingFnThrowsNamingTheMethod() {
        // An empty map gives no fn for any method, so each call below reaches the missing-method
        // path.
        Map none = PersistentArrayMap.EMPTY;
        assertMissing("seq", () -> new lordaro.impl.clojure.lang.Seqable(none, null, null).seq());
        assertMissing("naturalOrder", () -> new lordaro.impl.java.util.Comparator(none, null, null).naturalOrder());
        assertMissing("getAcceptedIssuers", () -> new lordaro.impl.javax.net.ssl.X509TrustManager(none, null, null).getAcceptedIssuers());
        assertMissing("apply", () -> new lordaro.impl.org.jline.reader.Widget(none, null, null).apply());
    }
}
