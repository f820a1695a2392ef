/*
 * Android's on-device speech recognition for the Dart side (plugin on channel com.gungua/speech):
 * "support" {locale} answers a map (available, ready, canDownload, engine, message); "start"
 * {locale} answers once the recognizer is ready; "stop" answers the final text; "cancel" drops the
 * session. Partial and final texts go as events {text[, finished]} on com.gungua/speech/events,
 * failures as {error}. Each session has an id so late callbacks of a replaced one are dropped.
 */
package app.speech.recognition;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import app.shim.TaskRunnable;
import channel.MessageSink;
import events.EventEmitter;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashMap;
import java.util.Map;
import runtime.ReplyState;

public final class OfflineSpeechRecognizer implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.gungua/speech";
    static final long START_TIMEOUT_MS = 5000L, STOP_TIMEOUT_MS = 8000L, SUPPORT_TIMEOUT_MS = 5000L, MAX_LISTEN_MS = 60000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public MethodChannel channel;
    public EventEmitter eventEmitter;
    public int sessionId;
    public MessageSink startReply;
    public MessageSink stopReply;
    public String lastText = "";
    public Runnable timeoutRunnable;
    public SpeechRecognizer activeRecognizer;

    @Override
    public void onAttachedToEngine(tuples.SixParts binding) {
        context = (Context) binding.a;
        BinaryMessenger messenger = (BinaryMessenger) binding.c;
        channel = new MethodChannel(messenger, CHANNEL);
        channel.setMethodCallHandler(this);
        eventEmitter = event -> messenger.send(CHANNEL + "/events", event, null);
    }

    @Override
    public void onDetachedFromEngine(tuples.SixParts binding) {
        cancel();
        channel.setMethodCallHandler(null);
        eventEmitter = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.IncomingCallResult result) {
        MessageSink sink = new MessageSink() {
            public void send(Object value) { result.success(value); }
            public void error(String code, String message) { result.error(code, message, null); }
        };
        String locale = call.argument("locale") == null ? "" : ((String) call.argument("locale")).replace('_', '-');
        switch (call.method) {
            case "support": checkSupport(locale, sink); break;
            case "start": start(locale, sink); break;
            case "stop": stop(sink); break;
            case "cancel": cancel(); result.success(null); break;
            default: result.notImplemented();
        }
    }

    static Intent recognizeIntent(String locale) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (!locale.isEmpty()) intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
        return intent;
    }

    boolean onDeviceAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SpeechRecognizer.isOnDeviceRecognitionAvailable(context);
    }

    static Map<String, Object> answer(boolean available, boolean ready, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("available", available);
        m.put("ready", ready);
        m.put("canDownload", false);
        m.put("engine", "Android \u7cfb\u7edf\u79bb\u7ebf\u8bc6\u522b");
        m.put("message", message);
        return m;
    }

    /** Asks the on-device recognizer whether it handles locale; a silent engine counts as unconfirmed. */
    public void checkSupport(String locale, MessageSink callback) {
        if (!onDeviceAvailable() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.send(answer(onDeviceAvailable(), false, "\u6b64\u8bbe\u5907\u4e0d\u652f\u6301\u7cfb\u7edf\u79bb\u7ebf\u8bc6\u522b\uff0c\u8bf7\u4f7f\u7528 SenseVoice"));
            return;
        }
        SpeechRecognizer sr = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
        ReplyState state = new ReplyState();
        sr.checkRecognitionSupport(recognizeIntent(locale), context.getMainExecutor(), new RecognitionSupportChecker(locale, state, sr, callback));
        handler.postDelayed(() -> deliverSupportResult(state, sr, callback,
            answer(true, false, "\u7cfb\u7edf\u65e0\u6cd5\u786e\u8ba4\u6240\u9009\u8bed\u8a00\uff0c\u8bd5\u7528\u5931\u8d25\u65f6\u8bf7\u4f7f\u7528 SenseVoice")), SUPPORT_TIMEOUT_MS);
    }

    /** Answers a support check once (result, error or timeout) and frees its recognizer on the main thread. */
    public static void deliverSupportResult(ReplyState listener, SpeechRecognizer speechRecognizer, MessageSink callback, Map result) {
        synchronized (listener) {
            if (listener.replied) return;
            listener.replied = true;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new TaskRunnable(speechRecognizer, 19));
        main.post(() -> callback.send(result));
    }

    public void start(String locale, MessageSink reply) {
        cancel();
        if (!onDeviceAvailable()) {
            reply.error("unavailable", "\u6b64\u8bbe\u5907\u4e0d\u652f\u6301\u7cfb\u7edf\u79bb\u7ebf\u8bc6\u522b");
            return;
        }
        int id = sessionId;
        startReply = reply;
        lastText = "";
        SpeechRecognizer sr = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
        activeRecognizer = sr;
        sr.setRecognitionListener(new RecognitionListenerImpl(id, this, sr));
        sr.startListening(recognizeIntent(locale));
        timeoutRunnable = new TimeoutTask(id, this, 1);
        handler.postDelayed(timeoutRunnable, START_TIMEOUT_MS);
        // Listening stops by itself after MAX_LISTEN_MS; the final result then ends the session.
        handler.postDelayed(new TaskRunnable(this, 18), MAX_LISTEN_MS);
    }

    /** Stops listening; the final result answers reply, or the stop timeout fails it. */
    public void stop(MessageSink reply) {
        if (activeRecognizer == null) {
            reply.send(lastText);
            return;
        }
        if (stopReply != null) stopReply.error("replaced", "\u5df2\u91cd\u65b0\u7ed3\u675f");
        stopReply = reply;
        handler.removeCallbacks(timeoutRunnable);
        timeoutRunnable = new TimeoutTask(sessionId, this, 0);
        handler.postDelayed(timeoutRunnable, STOP_TIMEOUT_MS);
        handler.post(new TaskRunnable(this, 18));
    }

    /** Ends the current session without answering its text; pending replies get null. */
    public void cancel() {
        sessionId++;
        handler.removeCallbacksAndMessages(null);
        if (startReply != null) startReply.error("cancelled", "\u5df2\u53d6\u6d88");
        if (stopReply != null) stopReply.send(lastText);
        startReply = null;
        stopReply = null;
        if (activeRecognizer != null) activeRecognizer.destroy();
        activeRecognizer = null;
    }

    /** Fails the current session: pending replies get the message as an error, the stream an error event. */
    public void fail(String message) {
        sessionId++;
        handler.removeCallbacksAndMessages(null);
        if (startReply != null) startReply.error("speech_failed", message);
        if (stopReply != null) stopReply.error("speech_failed", message);
        startReply = null;
        stopReply = null;
        if (eventEmitter != null) eventEmitter.emit(java.util.Collections.singletonMap("error", message));
        if (activeRecognizer != null) activeRecognizer.destroy();
        activeRecognizer = null;
    }
}
