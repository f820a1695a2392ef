/* An activity window's layout. */
package layout;

public class WindowLayout {
}
