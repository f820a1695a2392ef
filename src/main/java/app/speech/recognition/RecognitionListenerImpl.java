/*
 * Receives SpeechRecognizer callbacks for one session and relays them to the
 * OfflineSpeechRecognizer that started it. Each handled callback first checks that its session id
 * is still the recognizer's current one, so late callbacks from a replaced session are dropped.
 * Readiness completes the pending start reply and partial results become text events. The final
 * result completes the start and stop replies, emits a finished event and tears the recognizer
 * down. Errors become user-facing messages passed to fail.
 */
package app.speech.recognition;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import channel.MessageSink;

import collections.ListHelpers;
import collections.MapFactory;

import events.EventEmitter;

import format.TextJoin;

import java.util.ArrayList;

import tuples.KeyValue;

public final class RecognitionListenerImpl implements RecognitionListener {
    public final int sessionId;
    public final OfflineSpeechRecognizer recognizer;
    public final SpeechRecognizer speechRecognizer;

    public RecognitionListenerImpl(int sessionId, OfflineSpeechRecognizer recognizer, SpeechRecognizer speechRecognizer) {
        this.sessionId = sessionId;
        this.recognizer = recognizer;
        this.speechRecognizer = speechRecognizer;
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        if (this.sessionId == this.recognizer.sessionId) {
            MessageSink startReply = this.recognizer.startReply;
            if (startReply != null) {
                startReply.send(null);
            }

            // Clearing startReply after sending lets the start timeout see the start as done and
            // keeps a later result from replying a second time.
            this.recognizer.startReply = null;
        }
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rms) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        if (sessionId == recognizer.sessionId) {
            String msg = null;
            // Codes 6 and 7 (speech timeout, no match) share one message, 9 is missing microphone
            // permission, 12 an unsupported language and 13 a language not yet downloaded. Any
            // other code is wrapped into a generic failure message that includes the number.
            switch (error) {
                case 6:
                case 7:
                    msg="未识别到语音，请重试";
                    break;
                case 9:
                    msg="请允许麦克风权限";
                    break;
                case 12:
                    msg="系统不支持所选识别语言";
                    break;
                case 13:
                    msg="系统离线语言尚未下载完成";
                    break;
                default:
                    msg=TextJoin.surround(error, "系统离线识别失败（", "）");
            }
            this.recognizer.fail(msg);
        }
    }

    @Override
    public final void onResults(Bundle results) {
        if (this.sessionId == this.recognizer.sessionId) {
            // 获取识别结果列表
            ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
            // A null bundle, a null list or a null first entry all end up as "".
            String best = texts != null ? (String) ListHelpers.firstOrNull(texts) : null;
            if (best == null) {
                best = "";
            }

            // Stored before replying, so the stop reply and the emitted event carry the same text.
            this.recognizer.lastText = best;
            MessageSink reply = this.recognizer.startReply;
            // Answers a start that is still pending, so a session that returns results without a
            // ready callback does not later hit the start timeout.
            if (reply != null) {
                reply.send(null);
            }

            this.recognizer.startReply = null;
            reply = this.recognizer.stopReply;
            if (reply != null) {
                reply.send(this.recognizer.lastText);
            }

            this.recognizer.stopReply = null;
            EventEmitter events = this.recognizer.eventEmitter;
            if (events != null) {
                String lastText = this.recognizer.lastText;
                events.emit(MapFactory.of(new KeyValue[]{new KeyValue("text", lastText), new KeyValue("finished", Boolean.TRUE)}));
            }
            // 清理资源
            this.recognizer.handler.removeCallbacks(this.recognizer.timeoutRunnable);
            this.speechRecognizer.destroy();
            this.recognizer.activeRecognizer = null;
        }
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        if (this.sessionId == this.recognizer.sessionId) {
            ArrayList<String> texts;
            if (partialResults != null) {
                texts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            } else {
                texts = null;
            }

            String partial = null;
            if (texts != null) {
                partial = (String) ListHelpers.firstOrNull(texts);
            }
            if (partial == null) {
                partial = "";
            }

            EventEmitter events = this.recognizer.eventEmitter;
            if (events != null) {
                // Partial events carry only "text", without "finished". Replies and the timeout
                // are left untouched, so the session stays open.
                events.emit(MapFactory.single(new KeyValue("text", partial)));
            }
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
