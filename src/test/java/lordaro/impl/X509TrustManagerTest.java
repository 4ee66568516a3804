/*
 * Generates a self-signed RSA key with the JDK's keytool into a temporary PKCS12 store. It then
 * runs a TLS handshake over loopback in which both ends use one adapter trust manager. One test
 * records the certificate subjects the fns see; the other shows that a throwing fn fails the
 * handshake.
 */
package lordaro.impl;

import static lordaro.impl.Host.assertEvals;
import static lordaro.impl.Host.eval;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class X509TrustManagerTest {
    /**
     * Set once by makeKeyStore before any test runs, and shared by every handshake.
     */
    private static KeyManagerFactory keys;

    @BeforeAll
    static void makeKeyStore(@TempDir Path dir) throws Exception {
        String file = dir.resolve("keys.p12").toString();
        // The subject CN=lordaro is what the trust fns later read from the chain. The -validity
        // value is given in days.
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-keyalg", "RSA", "-alias", "test", "-dname", "CN=lordaro", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", file, "-storepass", "secret").inheritIO().start();
        // A non-zero keytool exit fails here, before the missing or partial store would be loaded.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) {
            store.load(in, "secret".toCharArray());
        }
        keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "secret".toCharArray());
    }

    /** Both ends use the same key and the same trust manager; the server asks for the client's certificate. */
    private static void handshake(X509TrustManager trust) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // The null SecureRandom makes the context use its default source of randomness.
        context.init(keys.getKeyManagers(), new TrustManager[] {trust}, null);
        // Port 0 picks a free port, and the backlog of 1 allows the single client. The socket
        // binds to loopback only.
        try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Requiring a client certificate makes the server side call checkClientTrusted as well
            // as the client calling checkServerTrusted.
            server.setNeedClientAuth(true);
            // accept blocks until the client connects, so the server end runs on another thread.
            // The Runnable cannot throw checked exceptions, so IOException is wrapped.
            CompletableFuture<Void> served = CompletableFuture.runAsync(() -> {
                try (SSLSocket socket = (SSLSocket) server.accept()) {
                    socket.startHandshake();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            try (SSLSocket client = (SSLSocket) context.getSocketFactory()
                    .createSocket(server.getInetAddress(), server.getLocalPort())) {
                client.startHandshake();
                // Waits up to ten seconds for the server side, so a failure there also surfaces in
                // this test.
                served.get(10, TimeUnit.SECONDS);
            }
        }
    }

    @Test
    void handshakeAcceptsChainsTheFnsReturnFrom() throws Exception {
        // checked is defined in the user namespace, where the trust fns and the later assertEvals
        // both find it.
        eval("(def checked (atom #{}))");
        handshake((X509TrustManager) eval("""
            (X509TrustManager. {'checkClientTrusted (fn [_ chain _] (swap! checked conj [:client (str (.getSubjectX500Principal (first chain)))]))
                                'checkServerTrusted (fn [_ chain _] (swap! checked conj [:server (str (.getSubjectX500Principal (first chain)))]))
                                'getAcceptedIssuers (fn [_] (make-array java.security.cert.X509Certificate 0))}
                               nil nil)"""));
        // Both ends present the same self-signed certificate, so each side records CN=lordaro.
        assertEvals("#{[:client \"CN=lordaro\"] [:server \"CN=lordaro\"]}", "@checked");
    }

    @Test
    void handshakeFailsWhenAFnThrows() {
        X509TrustManager trust = (X509TrustManager) eval("""
            (X509TrustManager. {'checkClientTrusted (fn [_ _ _])
                                'checkServerTrusted (fn [_ _ _] (throw (java.security.cert.CertificateException. "refused")))
                                'getAcceptedIssuers (fn [_] (make-array java.security.cert.X509Certificate 0))}
                               nil nil)""");
        // checkServerTrusted runs on the client side, so its CertificateException breaks the
        // client's handshake.
        assertThrows(SSLHandshakeException.class, () -> handshake(trust));
    }
}
