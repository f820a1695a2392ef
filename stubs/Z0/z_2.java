/* Stand-in for CameraX's camera-pipe integration component holder: a the lazy CameraPipe (kotlin.Lazy), d the bindings, e the coordinator. */
package Z0;

public class z_2 {
    public Object a;
    public Object d;
    public Object e;
}
