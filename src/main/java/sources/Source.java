/* Where a clip was loaded from. */
package sources;

public final class Source {
    public final String uri;

    public Source(String uri) { this.uri = uri; }
}
