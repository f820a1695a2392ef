/* Stands in for Play Services' per-API connection: keeps the last error it was told of. */
package api;

import app.playservices.common.ConnectionResult;

public class ApiConnection {
    public ConnectionResult lastError;

    public void notifyError(ConnectionResult result, Exception cause) { lastError = result; }
}
