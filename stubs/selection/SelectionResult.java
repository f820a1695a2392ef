/* Stand-in for DynamiteModule.VersionPolicy.SelectionResult: chosen source (1 remote, -1 local, 0 none) and versions. */
package selection;

public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
