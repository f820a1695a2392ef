/* Stand-in for kotlin.Unit as the obfuscated code names it: the one "no value" result, a. */
package o5;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
