/* Stand-in for Flutter's MethodChannel.Result: success, error, not implemented. */
package X4;

public interface o_2 {
    void a(Object result);

    void b(String code, String message, Object details);

    void c();
}
