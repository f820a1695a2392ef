/* Tagged task run on an executor. */
package net;

public class TaskRunnable implements Runnable {
    public final int tag;
    public final Object owner, arg;

    public TaskRunnable(int tag, Object owner, Object arg) {
        this.tag = tag;
        this.owner = owner;
        this.arg = arg;
    }

    /** Tag 21: gives a newly added observer the role 10 observable's current value, if any. */
    @Override
    public void run() {
        Object v = ((androidx.lifecycle.MutableLiveData<?>) ((app.bridge.MultiRoleHandler) owner).first).getValue();
        if (v != null) ((observable.Observer) arg).onNewData(v);
    }
}
