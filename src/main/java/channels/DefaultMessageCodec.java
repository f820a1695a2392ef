/* The standard message codec (null, booleans, numbers, strings, bytes, lists, maps). */
package channels;

public class DefaultMessageCodec extends messages.ValueCodec {
    public static final DefaultMessageCodec INSTANCE = new DefaultMessageCodec();
}
