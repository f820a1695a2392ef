/*
 * Starts a local HTTPS login server and runs one login attempt against it. startServer makes a new
 * RSA key with the JDK's keytool in a temporary PKCS12 store. It builds a TLS context that both
 * presents and trusts that key, makes it the default for HttpsURLConnection, and points
 * CarrierConfig.host at the server's port. login starts the server on first use, sets whether it
 * will accept, and fires a network-switch callback; the result is printed, not returned.
 */
package start;

import app.bridge.SdkPrefs;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONObject;
import quicklogin.CarrierConfig;
import quicklogin.NetworkSwitchCallback;
import quicklogin.RequestDispatcher;
import quicklogin.server.CarrierLoginServer;

/** The carrier's side: its login server stand-in on this machine, over HTTPS with a key made now. */
public final class StartLogin {
    /**
     * Null until the first startServer; login reuses whatever server this holds.
     */
    public static CarrierLoginServer server;

    /** Starts a new server on localhost and points the app's carrier host at it. */
    public static CarrierLoginServer startServer() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile(), ks = new File(dir, "ks.p12");
        // The SAN entry for localhost lets hostname checks against "localhost" pass; inheritIO
        // sends keytool's output to the test console.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-keystore", ks.getPath(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-keypass", "changeit", "-alias", "s", "-validity", "2").inheritIO().start();
        // A nonzero exit means no usable store, so this fails before load would.
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        // Java deletes on exit in reverse order of registration, so ks goes first and dir is empty
        // when its turn comes.
        dir.deleteOnExit();
        ks.deleteOnExit();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting the same store means the client accepts exactly this self-signed key.
        tmf.init(store);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // This is process-wide, so every HttpsURLConnection opened later in this JVM uses this
        // context.
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        server = new CarrierLoginServer(0, ctx);
        // The port is read back from the server rather than assumed from the 0 passed in.
        CarrierConfig.host = "localhost:" + server.port();
        return server;
    }

    /** "login accept" or "login refuse": a one-tap login after the switch to mobile data. */
    static void login(String answer) throws Exception {
        if (server == null) startServer();
        // Only the exact string "accept" enables accepting; "refuse", "Accept" or anything else
        // makes the server refuse.
        server.accept = answer.equals("accept");
        new NetworkSwitchCallback(new RequestDispatcher(), new CountDownLatch(1), SdkPrefs.context, 1, new listeners.FontListenerHolder() {
            public void onSuccess(JSONObject result) { System.out.println("login => " + result); }
            public void onError(int code, String desc) { System.out.println("login => error " + code + " " + desc); }
        }).onSwitched(null, true);
    }
}
