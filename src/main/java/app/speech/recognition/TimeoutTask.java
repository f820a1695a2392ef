/*
 * Runnable posted as a timeout for one recognition session. When it runs, kind 0 fails a stop that
 * is still pending and any other kind fails a pending start, but only while its session is still
 * the recognizer's current one.
 */
package app.speech.recognition;

// 超时任务
public final class TimeoutTask implements Runnable {
    public final OfflineSpeechRecognizer recognizer;
    public final int sessionId;
    public final int kind;

    public TimeoutTask(int sessionId, OfflineSpeechRecognizer recognizer, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.recognizer = recognizer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Comparing session ids keeps a timeout from an earlier session harmless. A reply
                // already sent and cleared means the operation finished in time, so nothing fails.
                if (sessionId == recognizer.sessionId) {
                    if (recognizer.stopReply != null) {
                        recognizer.fail("系统识别结束超时，请重试");
                    }
                }
                break;
            default:
                if (sessionId == recognizer.sessionId) {
                    if (recognizer.startReply != null) {
                        recognizer.fail("系统识别启动超时");
                    }
                }
        }
    }
}
