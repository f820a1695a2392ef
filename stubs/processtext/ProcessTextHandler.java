/* Stands in for Flutter's ProcessTextChannel.ProcessTextMethodHandler. */
package processtext;

public interface ProcessTextHandler {
    java.util.Map<String, String> queryTextActions();

    void processTextAction(String id, String text, boolean readOnly, replies.MessageSink result);
}
