/* Stand-in for ML Kit's TextRecognition.getClient (not served): makes a stand-in recognizer. */
package camerax.setup;

public final class A3_2 {
    public static e4.d_2 a(d4.a_2 options) { return new e4.d_2(); }
}
