/* Stands in for ML Kit's metric event types. */
package metrics;

public enum MetricType {
    UNKNOWN_EVENT, AGGREGATED_ON_DEVICE_TEXT_DETECTION
}
