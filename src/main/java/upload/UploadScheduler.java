/* Schedules uploads through the platform job scheduler. */
package upload;

public class UploadScheduler {
}
