/* A batch of log events. */
package logs;

public class LogBatch {
}
