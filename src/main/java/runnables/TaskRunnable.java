/* Background step of the carrier login. Tag 2: saves the carrier addresses just resolved by preloadCarrierInfo. */
package runnables;

public class TaskRunnable implements Runnable {
    public final Object owner;
    public final int tag;

    public TaskRunnable(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (tag == 2) quicklogin.Callback.saveAddresses(quicklogin.LoginHelper.getContext(), quicklogin.HostResolver.cachedAddresses);
    }
}
