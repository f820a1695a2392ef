/* Stand-in for an obfuscated request with a pending counter. */
package posted;

public class CountedRequest {
    public int pending;
}
