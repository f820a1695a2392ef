/* Delivery priority of an event. */
package events;

public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
