/*
 * Method-call handler owned by MainActivity, with kind choosing one of three method sets. Kind 0
 * runs text recognition on an image file, and kind 1 sets a loudness boost on audio session 0. Any
 * other kind drives the embedded town: opening it under a fresh entry id, starting a story shot,
 * accepting payload updates, keeping the screen on and handing out the launch URI. The town paths
 * share state through ValtaZaActivity's static fields, so a new open cuts off callbacks and
 * payloads tied to the previous entry id. Unknown methods are answered with sink.c().
 */
package app.valtaza.callbacks;

import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import audio.LoudnessHolder;

import com.gungua.english.ValtaZaActivity;
import com.gungua.english.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import events.ChannelEvent;

import failures.FailureAdapter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import tasks.TaskListener;

import timeouts.TimeoutTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TownBridgeHandler implements MethodChannel.MethodCallHandler {
    public final MainActivity activity;
    public final int kind;

    public TownBridgeHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.IncomingCallResult sink) throws JSONException {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                if (!Objects.equals(call.method, "recognize")) {
                    sink.notImplemented();
                } else {
                    String path = (String) call.argument("path");
                    // A missing or blank path is rejected before any file is opened.
                    if (path == null || kotlin.text.StringsKt.isBlank(path)) {
                        sink.error("invalid_image", "Missing image path", null);
                    } else {
                        try {
                            // The path is read as a local file through a file URI. A bad file
                            // throws here and is caught below as invalid_image with the exception
                            // message.
                            InputImage imageSourceFromUri =
                                    InputImage.fromFilePath(mainActivity.getApplicationContext(), Uri.fromFile(new File(path)));
                            TextRecognizer resourceCreate =
                                    TextRecognition.getClient(new TextRecognizerOptions());
                            Task<ChannelEvent> recognitionTaskRecognize = resourceCreate.process(imageSourceFromUri);
                            // Success reaches the sink through CallbackAdapter kind 0, wrapped in
                            // TaskListener kind 19 and run on the TaskExecutors.MAIN_THREAD executor.
                            CallbackAdapter callbackAdapter =
                                    new CallbackAdapter(sink, 0);
                            TaskListener successListener = new TaskListener(callbackAdapter, 19);
                            Executor mainThread = TaskExecutors.MAIN_THREAD;
                            recognitionTaskRecognize.addOnSuccessListener(mainThread, successListener);
                            FailureAdapter failureAdapter = new FailureAdapter(sink, 2);
                            // The failure listener is registered with the same executor, so both
                            // outcomes reply on one executor.
                            recognitionTaskRecognize.addOnFailureListener(mainThread, failureAdapter);
                            // Releases the recognizer once the task completes.
                            recognitionTaskRecognize.addOnCompleteListener(new TaskListener(resourceCreate, 20));
                        } catch (Exception e) {
                            sink.error("invalid_image", e.getMessage(), null);
                        }
                    }
                }
                return;
            case 1:
                // setGain is the only method here. Its argument is read as a bare number; a
                // missing or non-numeric one counts as 1.0, which removes the boost.
                if (Objects.equals(call.method, "setGain")) {
                    Object gainArgument = call.arguments;
                    Number number = gainArgument instanceof Number ? (Number) gainArgument : null;
                    double gain = number != null ? number.doubleValue() : 1.0d;
                    LoudnessHolder loudnessHolder = mainActivity.loudness;
                    if (loudnessHolder != null) {
                        // Only gain above 1.0 boosts. Example: gain 1.3 gives boost 0.3, then 0.3
                        // / 0.5 * 1500 = 900 mB. Gain 1.005 gives 0.005, under 0.01, so the effect
                        // is released instead.
                        double boost = Math.max(0.0d, gain - 1.0d);
                        if (boost < 0.01d) {
                            try {
                                LoudnessEnhancer loudnessEnhancer =
                                        (LoudnessEnhancer) loudnessHolder.effect;
                                if (loudnessEnhancer != null) {
                                    loudnessEnhancer.release();
                                }
                            } catch (Exception ignored) {
                            }
                            // The holder is cleared even if release threw, so the next boost
                            // creates a fresh effect.
                            loudnessHolder.effect = null;
                        } else {
                            // Every 0.5 of boost adds 1500 mB, capped at 1500 mB.
                            int targetGain = kotlin.ranges.RangesKt.coerceIn(
                                    (int) ((boost / 0.5d) * 1500.0d),
                                    0,
                                    1500);
                            try {
                                LoudnessEnhancer loudnessEnhancer =
                                        (LoudnessEnhancer) loudnessHolder.effect;
                                if (loudnessEnhancer == null) {
                                    // Session 0 targets the output mix. The effect is created once
                                    // and reused while the holder keeps it.
                                    loudnessEnhancer = new LoudnessEnhancer(0);
                                    loudnessEnhancer.setEnabled(true);
                                    loudnessHolder.effect = loudnessEnhancer;
                                }
                                loudnessEnhancer.setTargetGain(targetGain);
                                loudnessEnhancer.setEnabled(true);
                            } catch (Exception e) {
                                try {
                                    LoudnessEnhancer loudnessEnhancer =
                                            (LoudnessEnhancer) loudnessHolder.effect;
                                    if (loudnessEnhancer != null) {
                                        loudnessEnhancer.release();
                                    }
                                } catch (Exception ignored) {
                                }
                                // Any failure while creating or tuning drops the effect entirely,
                                // leaving no boost rather than a half-set one.
                                loudnessHolder.effect = null;
                            }
                        }
                    }
                    // The sink gets success even when no holder exists or the effect failed.
                    sink.success(null);
                } else {
                    sink.notImplemented();
                }
                return;
            default:
                Object arguments = call.arguments;
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        // A new random id replaces the static entry id and clears the pending
                        // payload and status. From then on, updates, renewals and purchase replies
                        // tied to the old id are turned away.
                        case "openValtaZa":
                            String entry = UUID.randomUUID().toString();
                            ValtaZaActivity.entryId = entry;
                            ValtaZaActivity.pendingPayload = null;
                            ValtaZaActivity.pendingStatus = null;
                            Intent intent = new Intent(mainActivity, ValtaZaActivity.class);
                            intent.putExtra("rollmelon.entry", entry);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mainActivity.startActivity(intent);
                            // The caller gets the entry id back and must pass it as entryId to
                            // updateValtaZa for an update to be accepted.
                            sink.success(entry);
                            return;
                        case "openRollmellon":
                            String rollmelonEntry = UUID.randomUUID().toString();
                            ValtaZaActivity.entryId = rollmelonEntry;
                            ValtaZaActivity.pendingPayload = null;
                            ValtaZaActivity.pendingStatus = null;
                            Intent rollmelonIntent = new Intent(mainActivity, ValtaZaActivity.class);
                            rollmelonIntent.putExtra("rollmelon.entry", rollmelonEntry);
                            rollmelonIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            mainActivity.startActivity(rollmelonIntent);
                            // Same opening, with the same flags, but only true is returned, so
                            // this caller never learns the new entry id.
                            sink.success(Boolean.TRUE);
                            return;
                        case "playTownStoryShot":
                            String buildingId =
                                    (String) call.argument("buildingId");
                            if (buildingId != null) {
                                // Building ids are one to three capital letters, two digits and an
                                // optional letter: "AB12" and "C07x" match, while "ab12" and
                                // "ABCD1" do not.
                                Pattern buildingPattern = Pattern.compile("^[A-Z]{1,3}[0-9]{2}[A-Za-z]?$");
                                if (!buildingPattern.matcher(buildingId).matches()) {
                                    sink.error("building", "Unknown building", null);
                                    return;
                                }
                                List difficultyLevels = (List) call.argument("difficultyLevels");
                                List emptyList = kotlin.collections.CollectionsKt.emptyList();
                                // A null difficulty list is read as empty before the first 3 are
                                // taken.
                                List listTake = kotlin.collections.CollectionsKt.take(
                                        (Iterable) (difficultyLevels == null ? emptyList : difficultyLevels),
                                        3);
                                // The flight opening of the first arrival takes longer.
                                long delay = Objects.equals(call.argument("openingScene"), "flight")
                                                && Objects.equals((Integer) call.argument("arrivalOrder"), 1)
                                        ? 9500L
                                        : 5200L;
                                // Example for the delay above: openingScene "flight" with
                                // arrivalOrder 2 gets 5200 ms.
                                ValtaZaActivity popupTown = ValtaZaActivity.current.get();
                                if (popupTown != null) {
                                    DifficultyPopup difficultyPopup = popupTown.difficultyOverlay;
                                    if (difficultyPopup != null) {
                                        // The autoSelect runnable is removed before dismissing, so
                                        // it cannot run after the earlier popup's dialog closes.
                                        difficultyPopup.handler.removeCallbacks(difficultyPopup.delayedTask);
                                        difficultyPopup.popup.dismiss();
                                    }
                                }
                                // current is read again for each step. The overlay and the chosen
                                // difficulty are reset, so the new shot starts with neither.
                                ValtaZaActivity overlayTown = ValtaZaActivity.current.get();
                                if (overlayTown != null) {
                                    overlayTown.difficultyOverlay = null;
                                }
                                ValtaZaActivity difficultyTown = ValtaZaActivity.current.get();
                                if (difficultyTown != null) {
                                    difficultyTown.selectedDifficulty = null;
                                }
                                // The options and delay go into static fields, replacing any from
                                // an earlier shot.
                                ValtaZaActivity.difficultyOptions = listTake;
                                ValtaZaActivity.difficultyDelay = delay;
                                MethodChannel.Result resultCallback =
                                        ValtaZaActivity.storyResult487;
                                // Only one story result waits at a time: a caller still waiting
                                // from an earlier shot is answered false before this sink takes
                                // its place.
                                if (resultCallback != null) {
                                    resultCallback.success(Boolean.FALSE);
                                }
                                // This sink is not answered here. It is kept in storyResult487,
                                // and storyReady488 is reset for the new shot.
                                ValtaZaActivity.storyResult487 = sink;
                                ValtaZaActivity.storyReady488 = false;
                                // TimeoutTask kind 3 for this same sink is posted on the main
                                // looper, to run 60,000 ms later.
                                new Handler(Looper.getMainLooper())
                                        .postDelayed(
                                                new TimeoutTask(sink, 3), 60000L);
                                // put returns the same JSONObject, so each with* name refers to
                                // the one object being filled.
                                JSONObject withBuilding = new JSONObject().put("buildingId", buildingId);
                                String title = (String) call.argument("title");
                                if (title == null) {
                                    title = "";
                                }
                                // A null title becomes "" and is then cut to its first 120
                                // characters.
                                JSONObject withTitle = withBuilding.put(
                                        "title",
                                        kotlin.text.StringsKt.take(title, 120));
                                String openingScene = (String) call.argument("openingScene");
                                if (openingScene == null) {
                                    openingScene = "";
                                }
                                JSONObject withOpeningScene = withTitle.put("openingScene", openingScene);
                                // Missing numbers get defaults: arrivalOrder 0 and
                                // arrivalSceneCount 6.
                                Integer arrivalOrder = (Integer) call.argument("arrivalOrder");
                                JSONObject withArrivalOrder = withOpeningScene.put(
                                        "arrivalOrder",
                                        arrivalOrder != null ? arrivalOrder.intValue() : 0);
                                Integer arrivalSceneCount = (Integer) call.argument("arrivalSceneCount");
                                JSONObject withSceneCount = withArrivalOrder.put(
                                        "arrivalSceneCount",
                                        arrivalSceneCount != null ? arrivalSceneCount.intValue() : 6);
                                List list = (List) call.argument("visibleBuildingIds");
                                List arrayList = new ArrayList();
                                // Visible ids are filtered with the same building pattern. Ids
                                // that do not match are dropped without an error, and a null list
                                // gives none.
                                for (Object item : list != null ? list : emptyList) {
                                    String id = (String) item;
                                    Pattern visibleIdPattern = Pattern.compile("^[A-Z]{1,3}[0-9]{2}[A-Za-z]?$");
                                    if (visibleIdPattern.matcher(id).matches()) {
                                        arrayList.add(item);
                                    }
                                }
                                // The first 100 kept ids become a JSON array in the last field.
                                String storyJson = withSceneCount.put(
                                        "visibleBuildingIds",
                                        new JSONArray((Collection) kotlin.collections.CollectionsKt.take(arrayList, 100)))
                                        .toString();
                                // The whole story description travels in the rollmelon.story487
                                // extra, with the same single-top and reorder-to-front flags.
                                Intent storyIntent = new Intent(mainActivity, ValtaZaActivity.class);
                                storyIntent.putExtra("rollmelon.story487", storyJson);
                                storyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                mainActivity.startActivity(storyIntent);
                                return;
                            }
                            // Reached only when buildingId is null; it gets the same error as a
                            // malformed id.
                            sink.error(
                                    "building", "Unknown building", null);
                            return;
                        // Only Boolean.TRUE keeps the screen on; false, null or any other value
                        // clears the flag.
                        case "setLiveScreenAwake":
                            if (Objects.equals(arguments, Boolean.TRUE)) {
                                mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            } else {
                                mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                            sink.success(null);
                            return;
                        // Replies with the validator's true or false, passing the status argument
                        // as its entrySerial.
                        case "updateValtaZa":
                            sink.success(
                                    TownEntryValidator.acceptPendingPayload(
                                            (String) call.argument("entryId"),
                                            (String) call.argument("payload"),
                                            (String) call.argument("status")));
                            return;
                        // The stored launch URI is returned as it is, which may be null.
                        case "getInitialUri":
                            sink.success(mainActivity.initialUri);
                            return;
                        case "ackUri":
                            // The URI is cleared only when the acknowledged string equals the
                            // stored one, so an ack for an older URI leaves a newer one in place.
                            if (Objects.equals(arguments instanceof String ? (String) arguments : null, mainActivity.initialUri)) {
                                mainActivity.initialUri = null;
                            }
                            sink.success(null);
                            return;
                    }
                }
                // A null method name, or any name not listed above, falls through to sink.c().
                sink.notImplemented();
                return;
        }
    }
}
