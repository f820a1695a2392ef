/* Stands in for Play Services' ConnectionResult: 0 is success. */
package app.playservices.common;

public class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) { this.errorCode = errorCode; }
}
