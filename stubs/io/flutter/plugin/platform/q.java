/* Stand-in for Flutter's platform-view overlay: d sets whether it is shown. */
package io.flutter.plugin.platform;

public class q {
    public boolean shown;

    public void d(boolean show) { shown = show; }
}
