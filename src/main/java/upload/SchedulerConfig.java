/* Timing settings of the upload scheduler. */
package upload;

public class SchedulerConfig {
}
