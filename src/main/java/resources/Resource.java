/* A resource held until the task using it completes. */
package resources;

public class Resource implements closeables.Closeable2 {
    public boolean closed;

    @Override
    public void close() { closed = true; }
}
