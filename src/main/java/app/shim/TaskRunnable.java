/*
 * Runs one of many small deferred actions from run(), chosen by the kind code fixed at
 * construction and applied to target after it is cast to the type that case expects. The generic
 * constructor takes kind directly, while the other three constructors fix kind to 14, 3 or 4 from
 * their argument types. A kind outside 0 to 28 falls to the default branch, which treats target as
 * CountedRequest. A target of the wrong type for its kind throws ClassCastException when run.
 */
package app.shim;

import snapshot.ApplyRequest;
import snapshot.ObserverEntry;
import snapshot.ObserverKey;
import snapshot.ObserverMap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback;

import camerax.video.AudioSourceHolder;
import camerax.video.AudioSourceState;
import camerax.video.CompleterHolder;
import camerax.video.RecordingTask;
import camerax.video.RetryHolder;
import camerax.video.SetupVideoRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;

import posted.ActionHolder;
import posted.CheckedValue;
import posted.CountedRequest;
import posted.DeferredAction;
import posted.PendingAction;
import posted.QueuedAction;

// one Runnable for many small posted tasks; `kind` selects the task and
// `target` is the object it works on.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The flag argument is ignored; this constructor always selects kind 14.
     */
    public TaskRunnable(RetryHolder target, boolean flag) {
        this.kind = 14;
        this.target = target;
    }

    public TaskRunnable(ExoPlayerImplInternal target, int unused) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * player is not stored; only the message becomes target, handled by kind 4.
     */
    public TaskRunnable(ExoPlayerImplInternal player, PlayerMessage target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: ((DeferredAction) target).run(); break;
            case 1: {
                ApplyRequest req = (ApplyRequest) target;
                // Work happens only when req.owner is non-null; otherwise this kind does nothing.
                if (req.owner != null) {
                    req.start();
                    ObserverMap cm = (ObserverMap) req.observers;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cm);
                    HashSet set = (HashSet) req.changedKeys;
                    // The walk holds cm.lock's monitor, so code synchronized on the same lock cannot
                    // run alongside it. When req.changedKeys is null every key in cm.observers is
                    // visited; otherwise only the keys in that set are visited.
                    synchronized (cm.lock) {
                        Iterator it = (set == null ? cm.observers.keySet() : set).iterator();
                        while(it.hasNext()) {
                            ObserverKey key = (ObserverKey) it.next();
                            // Keys from req.changedKeys that are no longer in cm.observers are skipped.
                            if(cm.observers.containsKey(key)) {
                                cm.notifyObserver((ObserverEntry) cm.observers.get(key));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                ExoPlayerImpl player = (ExoPlayerImpl) target;
                BackgroundThreadStateHandler<Integer> sessionState = player.audioSessionIdState;
                Context context = player.applicationContext;
                String unusedTag = Util.DEVICE;
                int generatedId = AudioManagerCompat.getAudioManager(context).generateAudioSessionId();
                // -1 means no session id could be generated; 0 is stored instead
                Integer sessionId = sessionState.backgroundState = generatedId == -1 ? 0 : generatedId;
                BackgroundThreadStateHandler.StateUpdate<Integer> update = new BackgroundThreadStateHandler.StateUpdate<>(sessionState, sessionId, 0);
                SystemHandlerWrapper listenerHandler = sessionState.foregroundHandler;
                // The update is posted only while the handler's looper thread is alive; if that
                // thread has ended, the update is dropped.
                if (listenerHandler.handler.getLooper().getThread().isAlive()) {
                    listenerHandler.post(update);
                }
                break;
            }
            case 3: {
                DefaultAnalyticsCollector collector = ((ExoPlayerImplInternal) target).analyticsCollector;
                collector.sendEvent(collector.generateCurrentPlayerMediaPeriodEventTime(), 1034, new DefaultAnalyticsCollector.AnalyticsEvent(2));
                break;
            }
            case 4: {
                PlayerMessage message = (PlayerMessage) target;
                try {
                    // acquires and releases the message's monitor before delivery
                    synchronized (message) {
                    }
                    // Because of the inner finally, message.markAsProcessed(true) runs even when
                    // handleMessage throws, before an ExoPlaybackException is logged and rethrown.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e);
                    // The checked ExoPlaybackException is rethrown unchecked because run() cannot declare it.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 5: {
                Recorder.SetupVideoTask setupVideoAction =
                        (Recorder.SetupVideoTask) ((RetryHolder) target).action;
                // The retry is skipped once setupVideoAction.isComplete is set. Otherwise the setup
                // is resubmitted through recorder.safeToCloseVideoEncoder() with
                // recorder.sequentialExecutor, and the log line carries the attempt counter
                // retryCount.
                if (!setupVideoAction.isComplete) {
                    Logger.d("Recorder", "Retry setupVideo #" + setupVideoAction.retryCount);
                    SurfaceRequest input = setupVideoAction.surfaceRequest;
                    Timebase options = setupVideoAction.timebase;
                    Recorder recorder = setupVideoAction.recorder;
                    recorder.safeToCloseVideoEncoder().addListener(
                            new SetupVideoRunnable(setupVideoAction, input, options, 13), recorder.sequentialExecutor);
                }
                break;
            }
            case 6: {
                RecordingTask task = (RecordingTask) target;
                task.runStep();
                break;
            }
            case 7: {
                CompleterHolder completer = (CompleterHolder) target;
                completer.completer.set(null);
                break;
            }
            case 8: {
                DefaultAnalyticsCollector eventDispatcher = (DefaultAnalyticsCollector) target;
                eventDispatcher.sendEvent(eventDispatcher.generateCurrentPlayerMediaPeriodEventTime(), 1028, new DefaultAnalyticsCollector.AnalyticsEvent(13));
                eventDispatcher.listeners.release();
                break;
            }
            case 9: {
                ((ListenerSet) target).sendEvent(-1, new DefaultAnalyticsCollector.ListenerEvent(6));
                break;
            }
            case 10: {
                DefaultAudioSink owner = (DefaultAudioSink) target;
                // The hasPendingReportedSkippedSilence flag is set and
                // owner.accumulatedSkippedSilenceDurationUs is reset only when it has reached
                // 300000; smaller values leave both untouched.
                if (owner.accumulatedSkippedSilenceDurationUs >= 300000L) {
                    owner.listener.renderer.hasPendingReportedSkippedSilence = true;
                    owner.accumulatedSkippedSilenceDurationUs = 0L;
                }
                break;
            }
            case 11: {
                app.valtaza.callbacks.DifficultyPopup popupHost = (app.valtaza.callbacks.DifficultyPopup) target;
                popupHost.scroll.setVisibility(android.view.View.VISIBLE);
                Activity activity = popupHost.activity;
                // The popup is shown only while the activity is neither finishing nor destroyed;
                // the visibility change above happens either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    popupHost.popup.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
                    break;
                }
                break;
            }
            case 12: {
                ((app.valtaza.callbacks.SceneBufferWatcher) target).poll();
                break;
            }
            case 13: {
                AudioSource audioSource = (AudioSource) target;
                // State 1 calls setState(1) and then stopSendingAudio(); state 2 only logs a
                // warning; any other state does nothing.
                int state = AudioSourceState.ordinal(audioSource.state);
                if (state == 1) {
                    audioSource.setState(1);
                    audioSource.stopSendingAudio();
                } else if (state == 2) {
                    Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                }
                break;
            }
            // This only dereferences target, so its sole effect is a NullPointerException when
            // target is null.
            case 14: { ((RetryHolder) target).getClass(); break; }
            case 15: {
                AudioSource audioSource = ((AudioSourceHolder) target).audioSource;
                // The flag is set before the check, so it is recorded even when state is not 2.
                audioSource.startRequested = true;
                if (audioSource.state == 2) {
                    audioSource.startSendingAudio();
                }
                break;
            }
            case 16: {
                String str = (String) target;
                // The string is sent only when pushEnabled is true and pushClient is non-null.
                if (growth.bridge.GrowthPlugin.pushEnabled) {
                    MethodChannel client = growth.bridge.GrowthPlugin.pushClient;
                    if (client != null) client.invokeMethod("push", str, null);
                }
                break;
            }
            case 17: {
                growth.bridge.ResultDispatcher dispatcher = (growth.bridge.ResultDispatcher) target;
                boolean unusedFlag = growth.bridge.GrowthPlugin.analyticsEnabled;
                // Reports "timeout" to the dispatcher with a null first argument.
                dispatcher.accept(null, "timeout");
                break;
            }
            case 18: {
                SpeechRecognizer mSpeechRecognizer = ((app.speech.recognition.OfflineSpeechRecognizer) target).activeRecognizer;
                // A null recognizer is skipped, so this kind then does nothing.
                if (mSpeechRecognizer != null) {
                    mSpeechRecognizer.stopListening();
                }
                break;
            }
            case 19: { ((SpeechRecognizer) target).destroy(); break; }
            case 20: { ((io.flutter.plugin.platform.q) target).d(false); break; }
            case 21: {
                ((viewhelper.LayoutRequester) target).requestLayout();
                break;
            }
            case 22: {
                ((MethodChannel.Result) target).notImplemented();
                break;
            }
            case 23: { ((PendingAction) target).run(); break; }
            case 24: {
                AsynchronousMediaCodecCallback counter = (AsynchronousMediaCodecCallback) target;
                // The counter is updated under counter.lock; once shutDown is set, the decrement is
                // skipped entirely.
                synchronized (counter.lock) {
                    if (counter.shutDown) {
                        break;
                    }
                    long remaining = counter.pendingFlushCount - 1;
                    counter.pendingFlushCount = remaining;
                    // Reaching exactly zero calls flushInternal(), while going below zero stores an
                    // IllegalStateException in internalException instead. For example, a count of 1
                    // becomes 0 and triggers flushInternal(), and 0 becomes -1 and stores the
                    // exception.
                    if (remaining <= 0) {
                        if (remaining < 0) {
                            IllegalStateException exception = new IllegalStateException();
                            // Java monitors are reentrant, so entering counter.lock again on the
                            // same thread does not block.
                            synchronized (counter.lock) {
                                counter.internalException = exception;
                            }
                        } else {
                            counter.flushInternal();
                        }
                    }
                }
                break;
            }
            case 25: {
                ((QueuedAction) target).run();
                break;
            }
            case 26: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left as it is.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = recreator.ActivityRecreator.mainHandler;
                Method method = recreator.ActivityRecreator.requestRelaunchActivityMethod;
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 on, recreate() is called directly.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // on API 26 and 27 the reflective method is required; any failure falls back to recreate()
                if ((sdk != 26 && sdk != 27 || method != null) && (recreator.ActivityRecreator.performStopActivity2ParamsMethod != null || recreator.ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                    try {
                        // Two values are read from the activity through ActivityRecreator's tokenField
                        // and mainThreadField; if either is null, control drops to the plain
                        // recreate() at the end.
                        Object argument = recreator.ActivityRecreator.tokenField.get(activity);
                        if (argument != null) {
                            Object receiver = recreator.ActivityRecreator.mainThreadField.get(activity);
                            if (receiver != null) {
                                Application application = activity.getApplication();
                                recreator.LifecycleCheckCallbacks callbacks = new recreator.LifecycleCheckCallbacks(activity);
                                // The LifecycleCheckCallbacks are registered before the restart. The
                                // TaggedRunnable kind 17 is posted in finally, so it is queued even if the
                                // invocation throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new recreator.RecreatingTokenStep(16, callbacks, argument));
                                try {
                                    if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                        method.invoke(receiver, argument, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new callbacks.TaggedRunnable(17, application, callbacks));
                                }
                                // Returning here skips the fallback recreate() below once this
                                // path completes.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Reached when the guard fails, when either value read above is null, or when any
                // Throwable is caught.
                activity.recreate();
                break;
            }
            case 27: { ((CheckedValue) target).getClass(); break; }
            case 28: { ((ActionHolder) target).action.run(); break; }
            default: {
                CountedRequest req = (CountedRequest) target;
                // Any kind not matched above lands here and lowers req.pending by one.
                req.pending--;
                break;
            }
        }
    }
}
