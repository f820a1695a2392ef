/*
 * Stand-in for Kotlin's SuspendLambda as the obfuscated code names it: j binds a fresh copy to its
 * receiver (create), l runs the body (invokeSuspend). Bodies here never suspend.
 */
package u5;

public abstract class i implements s5.c_2 {
    public final int arity;
    public final s5.c_2 completion;

    public i(int arity, s5.c_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract s5.c_2 j(Object receiver, s5.c_2 completion);

    public abstract Object l(Object result);
}
