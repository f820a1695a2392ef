/* Context that writes encoded values as JSON. */
package json;

public class JsonWriterContext {
}
