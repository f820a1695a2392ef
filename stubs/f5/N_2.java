/* Stand-in for a second boxed-result wrapper of the obfuscated code: a is the raw result. */
package f5;

public final class N_2 {
    public final Object a;

    public N_2(Object a) { this.a = a; }
}
