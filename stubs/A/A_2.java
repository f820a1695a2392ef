/* Stand-in for CameraPipe's factory: a creates a pipe from its config. */
package A;

public final class A_2 {
    public static z_2 a(w_2 config) { return new z_2(config); }
}
