/* Told when switching to the mobile data network ended: the network (on success) and whether it worked. */
package quicklogin;

public interface NetworkSwitchListener {
    void onSwitched(Object result, boolean success);
}
