/* Stand-in for Flutter's AccessibilityBridge (engine not served): only its Action enum, the semantics actions by bit value. */
package io.flutter.view;

public class AccessibilityBridge {
    public enum Action {
        TAP(1), LONG_PRESS(2), SCROLL_LEFT(4), SCROLL_RIGHT(8), SCROLL_UP(16), SCROLL_DOWN(32), INCREASE(64), DECREASE(128),
        SHOW_ON_SCREEN(256), SET_SELECTION(2048), COPY(4096), CUT(8192), PASTE(16384), DID_GAIN_ACCESSIBILITY_FOCUS(32768),
        DID_LOSE_ACCESSIBILITY_FOCUS(65536), CUSTOM_ACTION(131072), DISMISS(262144), SET_TEXT(2097152);

        public final int value;

        Action(int value) {
            this.value = value;
        }
    }
}
