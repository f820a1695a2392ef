/* Schedules uploads through the platform job scheduler. */
package upload;

public class UploadScheduler {
    public final android.content.Context context;
    public final persistence.EventStore store;
    public final SchedulerConfig config;

    /**
     * Keeps the context, event store and timing settings as given; the constructor itself
     * schedules nothing.
     */
    public UploadScheduler(android.content.Context context, persistence.EventStore store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
