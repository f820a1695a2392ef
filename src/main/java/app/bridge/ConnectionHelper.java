/*
 * HTTPS helpers of the carrier login, and a provider of one value (get). The remote IPs to try come
 * from the system property quicklogin.ips (comma-separated); there are none by default.
 */
package app.bridge;

import java.io.Closeable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ConnectionHelper {
    private static int nextIndex;
    public final Object value;

    public ConnectionHelper(Object value) {
        this.value = value;
    }

    public Object get() { return value; }

    /** The socket factory for a request; the platform's default. */
    public SSLSocketFactory createSocketFactory(Object type, ParamBundle params) {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    /** The next configured remote IP, in turn; empty when none is configured. */
    public static synchronized String nextIp() {
        String list = System.getProperty("quicklogin.ips", "");
        if (list.isEmpty()) return "";
        String[] ips = list.split(",");
        return ips[nextIndex++ % ips.length].trim();
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) try { c.close(); } catch (Exception ignored) { }
    }

    /** Appends the request's elapsed time (ms) to the params' interfaceElasped list. */
    public static void recordTiming(LoginRequest request, ParamBundle params) {
        long ms = android.os.SystemClock.elapsedRealtime() - request.startTime;
        params.putString("interfaceElasped", params.getString("interfaceElasped", "") + ms + ";");
    }
}
