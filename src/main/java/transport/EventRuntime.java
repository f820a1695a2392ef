/* Runtime of the event transport. */
package transport;

/**
 * Groups the two clocks, the scheduler, the uploader and the work initializer, so one reference
 * hands all of them to a transport.
 */
public class EventRuntime {
    public final app.bridge.WallClock wallClock;
    public final app.bridge.UptimeClock uptimeClock;
    public final dispatch.EventScheduler scheduler;
    public final upload.EventUploader uploader;
    public final upload.WorkInitializer initializer;

    /**
     * Keeps each argument as given, with no null checks; all fields are final, so a runtime's
     * parts never change once built.
     */
    public EventRuntime(app.bridge.WallClock wallClock, app.bridge.UptimeClock uptimeClock, dispatch.EventScheduler scheduler,
                        upload.EventUploader uploader, upload.WorkInitializer initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
