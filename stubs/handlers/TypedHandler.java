/* Stands in for a Flutter channel's default handler. Tag 8 (navigation): answers every call with a null success. */
package handlers;

public class TypedHandler implements messages.MessageHandler {
    public final int tag;

    public TypedHandler(int tag) { this.tag = tag; }

    @Override
    public void onMethodCall(Object message, replies.Reply reply) {
        reply.reply(java.util.Collections.singletonList(null));
    }
}
