/* Stand-in for kotlin.Pair as the obfuscated code names it: a first, b second. */
package p1;

public final class m_2 {
    public final Object a;
    public final Object b;

    public m_2(Object a, Object b) { this.a = a; this.b = b; }

    @Override public String toString() { return "(" + a + ", " + b + ")"; }
}
