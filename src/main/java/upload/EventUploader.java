/* Uploads stored events. */
package upload;

public class EventUploader {
}
