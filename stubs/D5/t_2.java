/* Stands in for kotlin.jvm.internal.TypeIntrinsics as the obfuscated code names it. */
package D5;

public final class t_2 {
    // Checks that fn can be cast to a function of the given arity (only arity 1, kotlin.jvm.functions.Function1, is used).
    public static void c(int arity, Object fn) {
        if (fn != null && !(arity == 1 && fn instanceof kotlin.jvm.functions.Function1)) throw new ClassCastException(fn.getClass().getName() + " cannot be cast to a function of arity " + arity);
    }
}
