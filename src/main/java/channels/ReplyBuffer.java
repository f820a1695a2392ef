/* Kind 13: keeps the last reply a channel gave (for a fire-and-forget send). */
package channels;

public final class ReplyBuffer implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public Object last;

    public ReplyBuffer(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object reply) { last = reply; return kotlin.Unit.INSTANCE; }
}
