/*
 * Runs one of many small deferred actions from run(), chosen by the kind code fixed at
 * construction and applied to target after it is cast to the type that case expects. The generic
 * constructor takes kind directly, while the other three constructors fix kind to 14, 3 or 4 from
 * their argument types. A kind outside 0 to 28 falls to the default branch, which treats target as
 * z1.r_2. A target of the wrong type for its kind throws ClassCastException when run.
 */
package app.shim;

import snapshot.ApplyRequest;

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

import camerax.video.AudioSourceHolder;
import camerax.video.CompleterHolder;
import camerax.video.RecordingTask;
import camerax.video.RetryHolder;
import camerax.video.SetupVideoRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;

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

    public TaskRunnable(app.velrinix.bridge.N_2 target, int unused) {
        this.kind = 3;
        this.target = target;
    }

    /**
     * player is not stored; only the message becomes target, handled by kind 4.
     */
    public TaskRunnable(app.velrinix.bridge.N_2 player, d1.j0_2 target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: ((c5.u_2) target).g(); break;
            case 1: {
                ApplyRequest req = (ApplyRequest) target;
                // Work happens only when req.owner is non-null; otherwise this kind does nothing.
                if (req.owner != null) {
                    req.start();
                    d0.g_2 cm = (d0.g_2) req.observers;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cm);
                    HashSet set = (HashSet) req.changedKeys;
                    // The walk holds cm.a's monitor, so code synchronized on the same lock cannot
                    // run alongside it. When req.changedKeys is null every key in cm.b is visited;
                    // otherwise only the keys in that set are visited.
                    synchronized (cm.a) {
                        Iterator it = (set == null ? cm.b.keySet() : set).iterator();
                        while(it.hasNext()) {
                            d0.a_2 key = (d0.a_2) it.next();
                            // Keys from req.changedKeys that are no longer in cm.b are skipped.
                            if(cm.b.containsKey(key)) {
                                cm.m((d0.b_2) cm.b.get(key));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                app.velrinix.bridge.F_2 player = (app.velrinix.bridge.F_2) target;
                Z0.c_2 sessionState = player.D;
                Context context = player.f;
                String unusedTag = Z0.G_2.a;
                int generatedId = X0.g_2.a(context).generateAudioSessionId();
                // -1 means no session id could be generated; 0 is stored instead
                Integer sessionId = (Integer) (sessionState.f = generatedId == -1 ? 0 : generatedId);
                Z0.b_2 update = new Z0.b_2(sessionState, sessionId, 0);
                Z0.D_2 listenerHandler = (Z0.D_2) sessionState.c;
                // The update is posted only while the handler's looper thread is alive; if that
                // thread has ended, the update is dropped.
                if (listenerHandler.a.getLooper().getThread().isAlive()) {
                    listenerHandler.c(update);
                }
                break;
            }
            case 3: {
                e1.d_2 collector = ((app.velrinix.bridge.N_2) target).w;
                collector.N(collector.I(), 1034, new e1.b_2(2));
                break;
            }
            case 4: {
                d1.j0_2 message = (d1.j0_2) target;
                try {
                    // acquires and releases the message's monitor before delivery
                    synchronized (message) {
                    }
                    // Because of the inner finally, message.a(true) runs even when v throws,
                    // before a d1.k_2 is logged and rethrown.
                    try {
                        message.a.v(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                } catch (d1.k_2 e) {
                    Z0.a_2.g(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e);
                    // The checked d1.k_2 is rethrown unchecked because run() cannot declare it.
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
                e1.d_2 eventDispatcher = (e1.d_2) target;
                eventDispatcher.N(eventDispatcher.I(), 1028, new e1.b_2(13));
                eventDispatcher.f.d();
                break;
            }
            case 9: {
                ((Z0.n_2) target).e(-1, new e1.c_2(6));
                break;
            }
            case 10: {
                f1.F_2 owner = (f1.F_2) target;
                // The e1 flag is set and owner.a0 is reset only when a0 has reached 300000;
                // smaller values leave both untouched.
                if (owner.a0 >= 300000L) {
                    ((f1.H_2) owner.n.b).e1 = true;
                    owner.a0 = 0L;
                }
                break;
            }
            case 11: {
                app.valtaza.callbacks.DifficultyPopup popupHost = (app.valtaza.callbacks.DifficultyPopup) target;
                popupHost.scroll.setVisibility(0);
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
                int state = H.v_2.c(audioSource.state);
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
                // The string is sent only when h4.c_2.g is true and h4.c_2.k is non-null.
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
            case 23: { ((l0.w_2) target).a(); break; }
            case 24: {
                m1.e_2 counter = (m1.e_2) target;
                // The counter is updated under counter.a; once m is set, the decrement is skipped
                // entirely.
                synchronized (counter.a) {
                    if (counter.m) {
                        break;
                    }
                    long remaining = counter.l - 1;
                    counter.l = remaining;
                    // Reaching exactly zero calls a(), while going below zero stores an
                    // IllegalStateException in n instead. For example, l = 1 becomes 0 and
                    // triggers a(), and l = 0 becomes -1 and stores the exception.
                    if (remaining <= 0) {
                        if (remaining < 0) {
                            IllegalStateException exception = new IllegalStateException();
                            // Java monitors are reentrant, so entering counter.a again on the same
                            // thread does not block.
                            synchronized (counter.a) {
                                counter.n = exception;
                            }
                        } else {
                            counter.a();
                        }
                    }
                }
                break;
            }
            case 25: {
                ((r1.c_2) target).y();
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
                if (sdk >= 28) {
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
                                // K3.c_2 task is posted in finally, so it is queued even if the
                                // invocation throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new recreator.RecreatingTokenStep(16, callbacks, argument));
                                try {
                                    if (sdk == 26 || sdk == 27) {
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
            case 27: { ((V1.f_2) target).getClass(); break; }
            case 28: { ((z1.c_2) target).h.d(); break; }
            default: {
                z1.r_2 req = (z1.r_2) target;
                // Any kind not matched above lands here and lowers req.m by one.
                req.m--;
                break;
            }
        }
    }
}
