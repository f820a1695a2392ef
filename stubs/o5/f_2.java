/* Stand-in for kotlin.Result.Failure as the obfuscated code names it: a is the exception. */
package o5;

public final class f_2 implements java.io.Serializable {
    public final Throwable a;

    public f_2(Throwable a) { this.a = a; }

    @Override public boolean equals(Object o) { return o instanceof f_2 && java.util.Objects.equals(a, ((f_2) o).a); }
    @Override public int hashCode() { return java.util.Objects.hashCode(a); }
    @Override public String toString() { return "Failure(" + a + ")"; }
}
