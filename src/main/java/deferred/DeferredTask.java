/* Task run once a future completes. */
package deferred;

public class DeferredTask {
}
