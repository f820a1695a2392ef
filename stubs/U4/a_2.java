/* Stand-in for Flutter's ActivityAware: told of the host activity. */
package U4;

public interface a_2 {
    void b(m.x1_2 binding);

    void c();

    void d(m.x1_2 binding);

    void e();
}
