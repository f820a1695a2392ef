/* Stand-in for ExoPlayer's media chunk loadable (not served). */
package media;

public interface MediaLoadable extends loader.Loadable {
}
