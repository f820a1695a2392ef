/* Builds result JSON objects. */
package util;

public final class ResultJson {
}
