/* Takes one value. */
package frames;

public interface ValueSink {
    void accept(Object value);
}
