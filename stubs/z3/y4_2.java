/* Stand-in for kotlin.ResultKt.createFailure as the obfuscated code names it. */
package z3;

public final class y4_2 {
    public static o5.f_2 a(Throwable exception) { return new o5.f_2(exception); }
}
