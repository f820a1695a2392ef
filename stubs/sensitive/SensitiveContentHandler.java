/* Stands in for Flutter's SensitiveContentChannel handler: the view's content sensitivity (0 auto, 1 sensitive, 2 not sensitive). */
package sensitive;

public interface SensitiveContentHandler {
    int getContentSensitivity();

    void setContentSensitivity(int sensitivity);
}
