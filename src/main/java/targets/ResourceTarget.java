/* A target that holds a loaded resource. */
package targets;

public interface ResourceTarget {
}
