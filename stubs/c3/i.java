/* Stand-in for a CameraX retry holder: c is the action it retries. */
package c3;

public class i {
    public Object c;
}
