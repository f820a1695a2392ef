/* A listener for one activity's window layout. */
package window;

public class LayoutListener {
}
