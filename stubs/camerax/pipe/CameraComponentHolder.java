/* Stand-in for CameraX's camera-pipe integration component holder: the lazy CameraPipe (kotlin.Lazy), the bindings, the coordinator. */
package camerax.pipe;

public class CameraComponentHolder {
    public Object lazyCameraPipe;
    public Object bindings;
    public Object coordinator;
}
