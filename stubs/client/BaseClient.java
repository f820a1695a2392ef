/* Stands in for Play Services' base client: records the connection it was asked for. */
package client;

import auth.AccountInfo;

import java.util.Set;

public class BaseClient {
    public AccountInfo account;
    public Set scopes = java.util.Collections.emptySet();
    public boolean connected;
    public String disconnectReason;

    public boolean isConnected() { return connected; }
    public Set getScopes() { return scopes; }

    public void connect(AccountInfo account, Set scopes) {
        this.account = account;
        if (scopes != null) this.scopes = scopes;
        connected = true;
    }

    public void disconnect(String reason) {
        disconnectReason = reason;
        connected = false;
    }
}
