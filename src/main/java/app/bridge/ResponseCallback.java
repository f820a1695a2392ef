/* Receives the outcome of a carrier login HTTPS request. */
package app.bridge;

public interface ResponseCallback {
}
