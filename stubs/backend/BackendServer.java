// Stand-in for the member API server that the app reaches at https://<domain>/mapi/v1/ (the real one
// can't be had here). It serves the member endpoints over HTTPS on 127.0.0.1, with its state in memory,
// seeded from stubs/backend/seed.json.
//
// Start it from a shell:  java -cp <classes>:<gson jar> backend.BackendServer [port] [keystore] [password]
//   (port 0 or none: a free port; it prints "backend listening on https://127.0.0.1:PORT/mapi/v1/")
// or from a test (in @Before):  int port = BackendServer.start(0);  ...  BackendServer.stop();
//   The key store then comes from -Dbackend.keystore / -Dbackend.storepass, or else from
//   -Djavax.net.ssl.trustStore / -Djavax.net.ssl.trustStorePassword (the same PKCS12 file is both).
// The seed file comes from -Dbackend.seed, else stubs/backend/seed.json looked up from the working
// directory and its parents.
package backend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static BackendServer running;

    private final HttpsServer server;
    private final ExecutorService pool;
    private final Store store;

    private BackendServer(HttpsServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
    }

    /**
     * Starts the server on 127.0.0.1 with a fresh state from the seed file and returns the port it
     * listens on (a free one when port is 0). The key store is read from the system properties
     * backend.keystore/backend.storepass, or else javax.net.ssl.trustStore/trustStorePassword.
     */
    public static synchronized int start(int port) {
        String keyStore = System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore"));
        String password = System.getProperty("backend.storepass", System.getProperty("javax.net.ssl.trustStorePassword", "changeit"));
        if (keyStore == null) {
            throw new IllegalStateException("No key store: set -Dbackend.keystore or -Djavax.net.ssl.trustStore");
        }
        return start(port, keyStore, password);
    }

    /**
     * Starts the server with the given PKCS12 key store (one key pair, the same password for the
     * store and the key). A server that is already running is stopped first.
     */
    public static synchronized int start(int port, String keyStorePath, String password) {
        stop();
        try {
            Store store = Store.load(Seed.read());
            SSLContext context = sslContext(keyStorePath, password.toCharArray());
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", new Dispatcher(new Api(store)));
            server.start();
            running = new BackendServer(server, pool, store);
            return server.getAddress().getPort();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend could not start: " + e, e);
        }
    }

    /** Stops the running server, if any; its state is dropped. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The port of the running server, or -1. */
    public static synchronized int port() {
        return running == null ? -1 : running.server.getAddress().getPort();
    }

    /** The domain setting that points the app at the running server: "localhost:PORT". */
    public static synchronized String domain() {
        return running == null ? null : "localhost:" + port();
    }

    private static SSLContext sslContext(String keyStorePath, char[] password) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Arguments: [port (0 = free)] [key store path] [password]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String keyStore = args.length > 1 ? args[1]
                : System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore", "app/target/tls/backend.p12"));
        String password = args.length > 2 ? args[2]
                : System.getProperty("backend.storepass", System.getProperty("javax.net.ssl.trustStorePassword", "changeit"));
        int actual = start(port, keyStore, password);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        // the change-domain screen takes only a host with a dot (a domain or an IP address), not "localhost"
        System.out.println("backend listening on https://127.0.0.1:" + actual + "/mapi/v1/ (domain setting: 127.0.0.1:" + actual + ")");
        System.out.flush();
    }
}
