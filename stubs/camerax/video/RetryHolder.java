/* Stand-in for a CameraX retry holder: action is the action it retries. */
package camerax.video;

public class RetryHolder {
    public Object action;
}
