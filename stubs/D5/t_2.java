/* Stands in for kotlin.jvm.internal.TypeIntrinsics as the obfuscated code names it. */
package D5;

public final class t_2 {
    // Checks that fn can be cast to a function of the given arity (only arity 1, C5.l_2, is used).
    public static void c(int arity, Object fn) {
        if (fn != null && !(arity == 1 && fn instanceof C5.l_2)) throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
    }
}
