/* Stands in for Play Services' API manager: connections by key. */
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientManager {
    public final Map clients = new ConcurrentHashMap();
}
