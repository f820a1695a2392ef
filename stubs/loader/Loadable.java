/* Stand-in for ExoPlayer's Loader.Loadable (not served): something a loader loads. */
package loader;

public interface Loadable {
}
