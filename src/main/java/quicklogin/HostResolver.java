/*
 * Carrier login hosts and their resolved addresses ("ip:port"). The hosts come from the system
 * properties quicklogin.host (default localhost, may carry :port) and quicklogin.backupHost (default: the same host).
 */
package quicklogin;

import android.content.Context;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class HostResolver {
    public static volatile String defaultHost = System.getProperty("quicklogin.host", "localhost");
    public static volatile String backupHost = System.getProperty("quicklogin.backupHost", defaultHost);
    public static volatile List cachedAddresses = new ArrayList();

    /** Resolves host and adds its addresses (with port) to cachedAddresses. */
    public static void lookup(Context context, String host, String port) throws java.net.UnknownHostException {
        List list = new ArrayList(cachedAddresses);
        int colon = host.lastIndexOf(':');
        for (InetAddress a : InetAddress.getAllByName(colon > 0 ? host.substring(0, colon) : host)) {
            String entry = a.getHostAddress() + ":" + port;
            if (!list.contains(entry)) list.add(entry);
        }
        cachedAddresses = list;
    }

    /** Same as lookup for a backup host; a failure is only logged, as the backup is optional. */
    public static void lookupBackup(Context context, int attempts, String host, String port) {
        for (int i = 0; i < attempts; i++) {
            try {
                lookup(context, host, port);
                return;
            } catch (java.net.UnknownHostException e) {
                app.bridge.SdkHelper.logD("HostResolver", "backup lookup failed: " + host);
            }
        }
    }
}
