/* Stand-in for Flutter's ActivityPluginBinding: b holds the host activity. */
package m;

public final class x1_2 {
    public final Object b;

    public x1_2(Object activity) {
        this.b = activity;
    }
}
