/* Something that can be closed. */
package closeables;

public interface Closeable2 {
    void close();
}
