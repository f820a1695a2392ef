/* Stands in for Play Services' account a client connects with. */
package auth;

public class AccountInfo {
    public final String name;

    public AccountInfo(String name) { this.name = name; }
}
