/* Stand-in for Flutter's FlutterPlugin: attached to and detached from the engine. */
package T4;

public interface a_2 {
    void i(d6.b_2 binding);

    void f(d6.b_2 binding);
}
