/* Stands in for a Play Services task listener registration: the listener and the lock it runs under. */
package tasks;

public class TaskListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public TaskListenerHolder(Object listener) { this.listener = listener; }
}
