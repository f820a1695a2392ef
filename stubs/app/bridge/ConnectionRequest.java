/* Stands in for Play Services' pending client connection: client, manager, key, account and scopes. */
package app.bridge;

public class ConnectionRequest {
    public Object client, manager, key, accountInfo, scopes;
    public boolean connected;
}
