/* Kind 13: keeps the last reply a channel gave (for a fire-and-forget send). */
package channels;

public final class ReplyBuffer implements C5.l_2 {
    public final int kind;
    public Object last;

    public ReplyBuffer(int kind) { this.kind = kind; }

    @Override
    public Object a(Object reply) { last = reply; return kotlin.Unit.INSTANCE; }
}
