/* Stand-in for the Flutter engine's JNI bridge (not served): no native engine behind it. */
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** Semantics actions sent toward the engine, as [virtual view id, action value, args]; a driver reads them. */
    public final java.util.List<Object[]> semanticsActions = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void dispatchSemanticsAction(int virtualViewId, io.flutter.view.AccessibilityBridge.Action action) {
        dispatchSemanticsAction(virtualViewId, action, null);
    }

    public void dispatchSemanticsAction(int virtualViewId, io.flutter.view.AccessibilityBridge.Action action, Object args) {
        semanticsActions.add(new Object[] {virtualViewId, action.value, args});
    }
}
