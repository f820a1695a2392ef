/* Holds the application context for backends built later. */
package backends;

public class ContextHolder {
    public final android.content.Context context;

    public ContextHolder(android.content.Context context) { this.context = context; }
}
