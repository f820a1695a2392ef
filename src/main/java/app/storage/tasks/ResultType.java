/* How a stored string list was found: JSON behind the list prefix, the old serialized form, or a plain string. */
package app.storage.tasks;

public enum ResultType {
    PLATFORM_ENCODED, JSON_ENCODED, UNEXPECTED_STRING
}
