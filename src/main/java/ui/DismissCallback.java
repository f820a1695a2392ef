/* Receives the id of the option picked in a popup (null when the option has none). */
package ui;

public interface DismissCallback {
    void onDismiss(String id);
}
