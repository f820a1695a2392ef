/* Something holding a resource that must be released. */
package resource;

public interface CloseableResource {
    void close();
}
