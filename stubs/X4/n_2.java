/* Stand-in for Flutter's MethodChannel.MethodCallHandler. */
package X4;

import io.flutter.plugin.common.MethodCall;

public interface n_2 {
    void h(MethodCall call, W4.h_2 result) throws Exception;
}
