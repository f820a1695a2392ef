/* Stand-in for ML Kit's internal result converter (not served): turns a raw response into a result. */
package vision;

public interface ResultConverter {
    Object convert(Object response);
}
