/* Tagged task run on an executor. */
package net;

public class TaskRunnable {
}
