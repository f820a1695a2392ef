/* Stands in for ML Kit's text model types. */
package metrics;

public enum ThicknessType {
    TYPE_THIN, TYPE_THICK
}
