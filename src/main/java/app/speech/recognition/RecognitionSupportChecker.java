/*
 * Answers whether Android's on-device recognizer can handle one locale, as a map passed to
 * OfflineSpeechRecognizer.deliverSupportResult together with the listener, recognizer and reply
 * sink given to the constructor. onSupportResult looks the locale up in the installed, supported
 * and pending on-device language lists, and onError reports a fixed answer. Language tags are
 * compared after turning '_' into '-' and ignoring case, so "en_US" matches a locale of "en-us".
 */
package app.speech.recognition;

import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;
import android.speech.SpeechRecognizer;

import channel.MessageSink;

import collections.MapFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import runtime.ReplyState;

import strings.StringOps;

import tuples.KeyValue;

public final class RecognitionSupportChecker implements RecognitionSupportCallback {
    public final String locale;
    public final ReplyState listener;
    public final SpeechRecognizer speechRecognizer;
    public final MessageSink callback;

    public RecognitionSupportChecker(String locale, ReplyState listener, SpeechRecognizer speechRecognizer, MessageSink callback) {

        this.locale = locale;
        this.listener = listener;
        this.speechRecognizer = speechRecognizer;
        this.callback = callback;
    }

    @Override
    public final void onError(int error) {
        // Still reports the engine as available. ready is true only for error code 14, and unlike
        // onSupportResult this map has no canDownload entry.
        Boolean available = Boolean.TRUE;
        KeyValue[] entries = new KeyValue[4];
        entries[0] = new KeyValue("available", available);
        Boolean ready = error == 14;
        entries[1] = new KeyValue("ready", ready);
        entries[2] = new KeyValue("engine", "Android 系统离线识别");
        entries[3] = new KeyValue("message", "系统无法确认所选语言，试用失败时请使用 SenseVoice");
        Map result = MapFactory.of(entries);
        OfflineSpeechRecognizer.deliverSupportResult(this.listener, this.speechRecognizer, this.callback, result);
    }

    @Override
    public final void onSupportResult(RecognitionSupport support) {
        Intrinsics.checkNotNullParameter(support, "support");
        List languages = support.getInstalledOnDeviceLanguages();
        Intrinsics.checkNotNullExpressionValue(languages, "getInstalledOnDeviceLanguages(...)");
        Iterable installed = (Iterable)languages;
        boolean installedMatch;
        // An empty installed list gives false at once. Otherwise the loop stops at the first
        // matching tag, and false remains when none match.
        if (installed instanceof Collection && ((Collection)installed).isEmpty()) {
            installedMatch = false;
        } else {
            Iterator iterator = installed.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    installedMatch = false;
                    break;
                }

                String candidate = StringOps.replaceChar((String)iterator.next(), '_', '-');
                if (candidate.equalsIgnoreCase(this.locale)) {
                    installedMatch = true;
                    break;
                }
            }
        }

        // Supported languages are matched the same way; a hit here means the locale can be fetched
        // even if it is not installed.
        languages = support.getSupportedOnDeviceLanguages();
        Intrinsics.checkNotNullExpressionValue(languages, "getSupportedOnDeviceLanguages(...)");
        Iterable supported = (Iterable)languages;
        boolean downloadable;
        if (supported instanceof Collection && ((Collection)supported).isEmpty()) {
            downloadable = false;
        } else {
            Iterator iterator = supported.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    downloadable = false;
                    break;
                }

                String candidate = StringOps.replaceChar((String)iterator.next(), '_', '-');
                if (candidate.equalsIgnoreCase(this.locale)) {
                    downloadable = true;
                    break;
                }
            }
        }

        // languages already being downloaded also count as downloadable
        if (!downloadable) {
            // Read only when the supported list had no match; a pending download of the locale
            // then also counts.
            languages = support.getPendingOnDeviceLanguages();
            Intrinsics.checkNotNullExpressionValue(languages, "getPendingOnDeviceLanguages(...)");
            Iterable pending = (Iterable)languages;
            // An empty pending collection skips the scan, while an Iterable that is not a
            // Collection is always scanned.
            if (!(pending instanceof Collection) || !((Collection)pending).isEmpty()) {
                Iterator iterator = pending.iterator();

                while(true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    String candidate = StringOps.replaceChar((String)iterator.next(), '_', '-');
                    if (candidate.equalsIgnoreCase(this.locale)) {
                        downloadable = true;
                        break;
                    }
                }
            }
        }

        Boolean available = Boolean.TRUE;
        KeyValue[] entries = new KeyValue[5];
        entries[0] = new KeyValue("available", available);
        Boolean ready = installedMatch;
        entries[1] = new KeyValue("ready", ready);
        // True only when the locale is not installed but is supported or pending. For example,
        // installed ["en-US"] with locale "en-us" gives ready true and canDownload false.
        // Installed [] and supported ["fr_FR"] with locale "fr-FR" give ready false and
        // canDownload true.
        Boolean canDownload = !installedMatch && downloadable;
        entries[2] = new KeyValue("canDownload", canDownload);
        entries[3] = new KeyValue("engine", "Android 系统离线识别");
        String message;
        // ready takes precedence over downloadable. The SenseVoice hint appears only when the
        // locale is neither installed, supported nor pending.
        if (ready) {
            message = "所选语言已就绪，可离线识别";
        } else if (downloadable) {
            message = "请下载所选语言的系统离线识别资源";
        } else {
            message = "系统未提供所选语言的离线识别，请使用 SenseVoice";
        }

        entries[4] = new KeyValue("message", message);
        Map result = MapFactory.of(entries);
        OfflineSpeechRecognizer.deliverSupportResult(this.listener, this.speechRecognizer, this.callback, result);
    }
}
