/* A frame job and the handle the scheduler knows it by. */
package jobs;

public final class Job {
    public final Object handle;

    public Job(Object handle) { this.handle = handle; }
}
