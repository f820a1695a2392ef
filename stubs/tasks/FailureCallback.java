/* Stand-in for a task failure listener (not served under this name): told of a task's exception. */
package tasks;

public interface FailureCallback {
    void onFailure(Exception e);
}
