/* A queue on which a channel's handler runs (the platform thread when none is given). */
package tasks;

public class TaskQueue {
}
