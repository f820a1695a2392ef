/* Stand-in for Flutter's MethodChannel.Result under its readable names, mapped onto X4.o_2 (a, b, c). */
package replies;

public interface MessageSink extends sinks.MessageSink, X4.o_2 {
    default void success(Object result) { a(result); }

    default void error(String code, String message, Object details) { b(code, message, details); }

    default void notImplemented() { c(); }

    @Override
    default void send(Object value) { a(value); }
}
