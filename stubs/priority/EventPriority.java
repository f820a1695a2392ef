/* Stand-in for datatransport's Priority (not served). */
package priority;

public enum EventPriority { DEFAULT, VERY_LOW, HIGHEST }
