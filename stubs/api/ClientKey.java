/* Stands in for Play Services' API key a connection is registered under. */
package api;

public class ClientKey {
}
