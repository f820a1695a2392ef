/*
 * Hosts the Unity town: it builds a layered root with the Unity player, an input panel backed by
 * MainActivity's engine, a loading poster and a renewal banner, then asks the game to load the
 * current entry. The game's callbacks and the app's commands only post task objects to the UI
 * thread, and they share this activity's fields and the static entry state. Loading has a
 * 60-second timeout that turns the poster into a retry prompt. Once loading is done, the pending
 * account payload and any queued scene are sent. Renewals and pet purchases round-trip over
 * MainActivity's town channel, and renewal failures are matched by entry id and serial.
 */
package com.gungua.english;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.valtaza.callbacks.DifficultyPopup;
import app.valtaza.callbacks.EmbeddedSupplier;
import app.valtaza.callbacks.PurchaseReturnCallback;
import app.valtaza.callbacks.RenewalCallback;
import app.valtaza.callbacks.RenewalTimer;
import app.valtaza.callbacks.SceneBufferWatcher;
import app.valtaza.callbacks.TownEnabledClickListener;
import app.valtaza.callbacks.TownFlagTask;
import app.valtaza.callbacks.TownInputController;
import app.valtaza.callbacks.TownPhaseTask;
import app.valtaza.callbacks.TownStringTask;
import app.valtaza.callbacks.ViewClickDispatcher;
import app.valtaza.callbacks.WindowInsetsListener;
import app.velrinix.bridge.MultiCallback;

import com.unity3d.player.UnityPlayer;

import io.flutter.plugin.common.MethodChannel;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import panel.TownPanel;
import views.InputView;

// Town host: the Unity player under a loading poster, the town input panel, a renewal banner.
// Game -> app events arrive through the public on* methods below (any thread).
public class ValtaZaActivity extends Activity {
    /**
     * The game object that every UnitySendMessage below targets; the game must have an object with
     * this exact name.
     */
    static final String TOWN = "Town pet English input V414";

    /**
     * Weak reference to the live instance; onDestroy clears it only while it still points here, so
     * a newer instance is kept.
     */
    public static WeakReference<ValtaZaActivity> current = new WeakReference<>(null);
    // Set by TownBridgeHandler on every open; payloads, renewals and purchase replies must match it.
    public static String entryId;
    /**
     * Static, so a payload set before this activity exists survives until onCreate, which then
     * stamps credentialAt.
     */
    public static String pendingPayload;
    public static String pendingStatus;
    /**
     * Options for the difficulty popup, each a string map; null or empty means no popup is shown.
     */
    public static List<Map<String, String>> difficultyOptions;
    public static long difficultyDelay;
    // The Dart call waiting for the current story shot, and whether the game has shown it.
    public static MethodChannel.Result storyResult487;
    public static boolean storyReady488;

    /**
     * Elapsed-realtime stamp of when the current payload was applied; 0 when there is none.
     */
    public long credentialAt;
    /**
     * Main-thread handler for the renewal timer, the load timeout and the purchase reply;
     * onDestroy removes everything posted to it.
     */
    public final Handler renewalHandler = new Handler(Looper.getMainLooper());
    /**
     * Entry whose renewal is in flight; while it is non-null, renewAccount sends nothing.
     */
    public String renewalEntry;
    /**
     * Counts renewal requests, so a failure tagged with an older serial is ignored.
     */
    public int renewalSerial;
    /**
     * Set while a purchase round trip is out; openPetPurchase refuses a second one.
     */
    public boolean purchasePending;
    /**
     * Reply work held until this activity resumes; onResume posts it on every resume while it is
     * set.
     */
    public Runnable purchaseReturn;
    public DifficultyPopup difficultyOverlay;
    public String selectedDifficulty;

    public UnityPlayer unityPlayer;
    public FrameLayout loadingOverlay;
    public TextView loadingText;
    public ProgressBar loadingSpinner;
    public TextView renewalBanner;
    public TownInputController input;
    // Town input commands (the panel's bridge calls) go to this handler's onMethodCall.
    public MultiCallback commands;
    /**
     * Set once, when loading finishes; until then account and scene messages are only queued.
     */
    public boolean loaded;
    /**
     * Scene received before loading finished; runTownLoadingFinished sends it and runOpenTownScene
     * clears it.
     */
    public String pendingStory;
    public SceneBufferWatcher sceneWatcher;
    /**
     * One Runnable instance, so removeCallbacks cancels exactly this timeout.
     */
    final Runnable loadTimeout = () -> showLoadingRetryPrompt(loadingOverlay, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view is built, so applyWindowInsets can find this activity as soon as
        // insets arrive.
        current = new WeakReference<>(this);
        FrameLayout root = new FrameLayout(this);
        root.setOnApplyWindowInsetsListener(new WindowInsetsListener());
        unityPlayer = new UnityPlayer(this);
        root.addView(unityPlayer, match());
        // The input panel, over the scene; the town's Flutter side talks over MainActivity's engine.
        MainActivity main = (MainActivity) MainActivity.instance.get();
        input = new TownInputController(this);
        input.inputView = new InputView(this, main != null ? main.engine : null);
        input.inputView.setVisibility(View.GONE);
        input.townPanel = new TownPanel((androidx.lifecycle.LifecycleRegistry) input.getLifecycle());
        commands = new MultiCallback(22, this, input);
        if (main != null) {
            input.bridge = new MethodChannel(main.engine, "com.gungua/townInput");
            input.bridge.setMethodCallHandler(commands);
            // Simulated taps and swipes on the visible input view.
            new MethodChannel(main.engine, "com.gungua/townTouch").setMethodCallHandler(new MultiCallback(21, this, new ui.TouchTracker(this)));
        }
        // Added after the Unity player, so it draws over the scene but under the poster and banner
        // added later.
        root.addView(input.inputView);
        // Poster with spinner and text; becomes the retry prompt after a failed load.
        loadingOverlay = new FrameLayout(this);
        loadingOverlay.setBackgroundColor(Color.rgb(0x1d, 0x3b, 0x2a));
        loadingSpinner = new ProgressBar(this);
        loadingOverlay.addView(loadingSpinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingText = new TextView(this);
        loadingText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lp.bottomMargin = 160;
        loadingOverlay.addView(loadingText, lp);
        // The poster covers everything added so far; only the banner goes above it.
        root.addView(loadingOverlay, match());
        renewalBanner = new TextView(this);
        renewalBanner.setBackgroundColor(0xCC000000);
        renewalBanner.setTextColor(Color.WHITE);
        renewalBanner.setPadding(32, 24, 32, 24);
        renewalBanner.setVisibility(View.GONE);
        root.addView(renewalBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
        // A payload that arrived before this activity started counts as applied now.
        if (pendingPayload != null) credentialAt = SystemClock.elapsedRealtime();
        startLoading();
        handleIntent(getIntent());
        // RenewalTimer first runs thirty seconds after creation.
        renewalHandler.postDelayed(new RenewalTimer(this), 30000L);
    }

    static FrameLayout.LayoutParams match() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    void startLoading() {
        loadingText.setText("小镇加载中…");
        loadingSpinner.setVisibility(View.VISIBLE);
        // The retry click is cleared, but the poster stays clickable so taps do not reach the
        // scene beneath it.
        loadingOverlay.setOnClickListener(null);
        loadingOverlay.setClickable(true);
        // Removing first makes a retry restart the 60-second window instead of stacking a second
        // timeout.
        renewalHandler.removeCallbacks(loadTimeout);
        renewalHandler.postDelayed(loadTimeout, 60000L);
        // An absent entry id is sent as an empty string.
        UnityPlayer.UnitySendMessage(TOWN, "Load", entryId != null ? entryId : "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one.
        setIntent(intent);
        handleIntent(intent);
    }

    void handleIntent(Intent intent) {
        if (intent == null) return;
        // A fresh open (new entry id) drops the old entry's renewal state.
        if (intent.getStringExtra("rollmelon.entry") != null && !intent.getBooleanExtra("rollmelon.petReturn", false)) {
            renewalEntry = null;
            renewalBanner.setVisibility(View.GONE);
        }
        String story = intent.getStringExtra("rollmelon.story487");
        if (story != null) {
            pendingStory = story;
            // Before loading finishes the story only waits in pendingStory; runTownLoadingFinished
            // sends it later.
            if (loaded) runOnUiThread(new TownStringTask(this, story));
        }
        // rollmelon.petReturn: brought back by PurchaseReturnCallback; onResume runs the queued reply.
    }

    @Override
    protected void onResume() {
        super.onResume();
        Runnable r = purchaseReturn;
        // Posted rather than run inline, so it runs after onResume has returned.
        if (r != null) renewalHandler.post(r);
    }

    @Override
    protected void onPause() {
        super.onPause();
        input.hide();
    }

    @Override
    protected void onDestroy() {
        // Drops the timeout, the renewal timer and any queued purchase reply, so none of them runs
        // on a destroyed activity.
        renewalHandler.removeCallbacksAndMessages(null);
        // Stops the frame watcher's polling loop.
        if (sceneWatcher != null) sceneWatcher.running = false;
        input.dispose();
        if (current.get() == this) current = new WeakReference<>(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The input panel gets the first chance to consume Back.
        if (input.handleBackPress()) return;
        input.hide();
        super.onBackPressed();
    }

    // ---- game -> app (the game calls these on the current activity, from any thread) ----
    public void onTownLoadingFinished() { runOnUiThread(new TownPhaseTask(this, 0)); }

    /**
     * A reported failure takes the same path as the timeout.
     */
    public void onTownLoadingFailed() { runOnUiThread(() -> showLoadingRetryPrompt(loadingOverlay, this)); }

    public void onStoryShotReady() { runOnUiThread(new TownPhaseTask(this, 2)); }

    public void onStoryShotFinished(boolean ok) { runOnUiThread(new TownFlagTask(this, ok, 1)); }

    public void onPetPanel(String stateJson) { runOnUiThread(new TownStringTask(this, stateJson, 2)); }

    // ---- app -> game ----
    public void returnToConversation(boolean ok) { runOnUiThread(new TownFlagTask(this, ok, 0)); }

    public void openTownStoryEpisode(String episode) { runOnUiThread(new TownStringTask(this, episode, 1)); }

    public void openTownLearning() { runOnUiThread(new TownPhaseTask(this, 1)); }

    public void openTownStoryPilot(Integer seasonId) {
        try {
            // Builds an object with scene "storyPilot" and, only when seasonId is given, season,
            // e.g. 3 gives season 3.
            JSONObject scene = new JSONObject().put("scene", "storyPilot");
            if (seasonId != null) scene.put("season", seasonId.intValue());
            runOnUiThread(new TownStringTask(this, scene.toString()));
        } catch (JSONException ignored) {
        }
    }

    /** Hands a pet purchase to the Dart side (MainActivity comes to front); the reply returns here. */
    public void openPetPurchase(Object args, MethodChannel.Result result) {
        MainActivity main = (MainActivity) MainActivity.instance.get();
        // Refused when the host activity is gone or a purchase is already out; the Dart call gets
        // an error at once.
        if (main == null || purchasePending) {
            result.error("inactive", "请重新打开我的狗", null);
            return;
        }
        // Marked before the call goes out, so a second tap during the round trip is refused.
        purchasePending = true;
        input.hide();
        Map<String, Object> call = new HashMap<>();
        call.put("entryId", entryId);
        call.put("product", args);
        // The callback gets the entry id as it is at this call, so its reply can be checked
        // against a newer entry.
        new MethodChannel(main.engine, "com.gungua/town").invokeMethod("purchasePet", call, new PurchaseReturnCallback(this, entryId, result));
        // Brings the existing MainActivity forward instead of starting a new one, so its engine
        // handles the purchase.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Sends the accepted account payload to the game once the town has loaded. */
    public void applyPending() {
        // A null payload resets the stamp to 0.
        credentialAt = pendingPayload != null ? SystemClock.elapsedRealtime() : 0;
        if (pendingPayload != null && renewalBanner != null) renewalBanner.setVisibility(View.GONE);
        // Before loading finishes, only the stamp and the banner change; runTownLoadingFinished
        // calls this again to send.
        if (!loaded) return;
        try {
            // Both keys are always present, with JSON null for a missing payload or status.
            UnityPlayer.UnitySendMessage(TOWN, "Account", new JSONObject().put("payload", pendingPayload == null ? JSONObject.NULL : pendingPayload)
                    .put("status", pendingStatus == null ? JSONObject.NULL : pendingStatus).toString());
        } catch (JSONException ignored) {
        }
    }

    /** Asks the Dart side for a fresh payload for the current entry; one request at a time. */
    public void renewAccount() {
        MainActivity main = (MainActivity) MainActivity.instance.get();
        // Nothing is sent when there is no entry, a renewal is already in flight or there is no
        // host.
        if (entryId == null || renewalEntry != null || main == null) return;
        renewalEntry = entryId;
        // Each request takes a new serial; for example, a failure tagged 2 is dropped once request
        // 3 has started.
        int serial = ++renewalSerial;
        Map<String, Object> args = new HashMap<>();
        args.put("entryId", entryId);
        new MethodChannel(main.engine, "com.gungua/town").invokeMethod("renewValtaZa", args, new RenewalCallback(this, entryId, serial));
    }

    /**
     * Failure path of a renewal; a stale reply, for another entry or an older serial, does
     * nothing.
     */
    public static void renewAccount$failed(ValtaZaActivity a, String entry, int serial) {
        if (!Objects.equals(a.renewalEntry, entry) || a.renewalSerial != serial) return;
        a.renewalEntry = null;
        // The in-flight mark is cleared even when the entry has changed, but the banner shows only
        // for the still-current entry of a live activity.
        if (!Objects.equals(entryId, entry) || a.isDestroyed()) return;
        a.renewalBanner.setText("账号连接已过期，点击重试");
        a.renewalBanner.setOnClickListener(new TownEnabledClickListener(a, true));
        a.renewalBanner.setVisibility(View.VISIBLE);
    }

    /** Banner click: enabled retries the renewal (the banner says so while it runs); else just hides. */
    public static void onRenewalBannerClick(boolean enabled, ValtaZaActivity a, View view) {
        if (!enabled) {
            view.setVisibility(View.GONE);
            return;
        }
        // While the retry runs, the banner's click only hides it.
        a.renewalBanner.setText("正在重新连接…");
        a.renewalBanner.setOnClickListener(new TownEnabledClickListener(a, false));
        a.renewAccount();
        // If renewAccount sent nothing (renewalEntry is still null), the banner is hidden rather
        // than left showing the reconnect text.
        if (a.renewalEntry == null) view.setVisibility(View.GONE);
    }

    /** System bars pad the root; the IME height goes to the input panel's layout. */
    public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // Root padding keeps the content out from under the system bars.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        ValtaZaActivity a = current.get();
        if (a != null && a.input != null) {
            int ime = insets.getInsets(WindowInsets.Type.ime()).bottom;
            // Keyboard height above the bottom bar: an IME inset of 900 with a 130 bar gives 770,
            // and a closed keyboard gives 0, never less.
            a.input.keyboardHeight = Math.max(0, ime - bars.bottom);
            a.input.updateLayout();
        }
        return insets;
    }

    /** The scene is on screen: the poster goes. */
    public static Object hideLoadingOverlay(FrameLayout overlay, ValtaZaActivity a) {
        // A second call finds no parent and does nothing.
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        return kotlin.Unit.INSTANCE;
    }

    /** Load failed or timed out: the poster stays and offers a retry. */
    public static Object showLoadingRetryPrompt(FrameLayout overlay, ValtaZaActivity a) {
        // No prompt once loaded or after the poster is gone, so a late timeout cannot bring the
        // prompt back.
        if (a.loaded || overlay == null || overlay.getParent() == null) return kotlin.Unit.INSTANCE;
        a.renewalHandler.removeCallbacks(a.loadTimeout);
        a.loadingSpinner.setVisibility(View.GONE);
        a.loadingText.setText("小镇加载失败，点击重试");
        overlay.setOnClickListener(new ViewClickDispatcher(0, a, overlay));
        return kotlin.Unit.INSTANCE;
    }

    public static void onLoadingRetryClick(ValtaZaActivity a, FrameLayout overlay, View view) {
        // A tap that lands after a late success does not reload.
        if (!a.loaded) a.startLoading();
    }

    public static void runTownLoadingFinished(ValtaZaActivity a) {
        // Runs at most once per live activity; repeated finish callbacks are ignored.
        if (a.loaded || a.isDestroyed()) return;
        a.loaded = true;
        a.renewalHandler.removeCallbacks(a.loadTimeout);
        a.loadingSpinner.setVisibility(View.GONE);
        a.loadingText.setText("");
        // The poster stays clickable, so it keeps blocking touches until it is removed.
        a.loadingOverlay.setOnClickListener(null);
        // Poster stays until the scene's buffers show real frames (kept if they never do).
        SceneBufferWatcher w = new SceneBufferWatcher(a.unityPlayer.surface, new EmbeddedSupplier(a, a.loadingOverlay), () -> kotlin.Unit.INSTANCE);
        // Kept so onDestroy can stop the watcher.
        a.sceneWatcher = w;
        w.running = true;
        w.startTime = SystemClock.uptimeMillis();
        // The running flag and start time are set before the first poll is posted.
        w.handler.post(w.pollTask);
        // The account is sent first and then the queued story.
        if (pendingPayload != null) a.applyPending();
        if (a.pendingStory != null) runOpenTownScene(a, a.pendingStory);
    }

    public static void runOpenTownScene(ValtaZaActivity a, String scene) {
        // The queue is cleared only when this is the queued scene, so sending another scene does
        // not drop it.
        if (scene.equals(a.pendingStory)) a.pendingStory = null;
        UnityPlayer.UnitySendMessage(TOWN, "OpenScene", scene);
    }

    public static void runOpenTownStoryEpisode(ValtaZaActivity a, String episode) {
        UnityPlayer.UnitySendMessage(TOWN, "StoryEpisode", episode);
    }

    public static void runOpenTownLearning(ValtaZaActivity a) {
        UnityPlayer.UnitySendMessage(TOWN, "Learning", "");
    }

    /** The game shows the shot: offer the difficulty choice, if the Dart call sent any. */
    public static void runStoryShotReady488(ValtaZaActivity a) {
        // Set even when there are no options, so runFinishStoryShot487 can report that the shot
        // was shown.
        storyReady488 = true;
        List<Map<String, String>> options = difficultyOptions;
        if (options == null || options.isEmpty() || a.isDestroyed()) return;
        a.difficultyOverlay = new DifficultyPopup(a, options, difficultyDelay, id -> {
            a.selectedDifficulty = id;
            // The choice closes the popup.
            if (a.difficultyOverlay != null) a.difficultyOverlay.popup.dismiss();
            // A null choice sends nothing to the game.
            if (id != null) UnityPlayer.UnitySendMessage(TOWN, "Difficulty", id);
        });
    }

    /** The shot ended: answers the waiting Dart call (false if the shot never showed). */
    public static void runFinishStoryShot487(ValtaZaActivity a, boolean ok) {
        MethodChannel.Result result = storyResult487;
        // Taken and cleared first, so the waiting Dart call is answered at most once.
        storyResult487 = null;
        DifficultyPopup popup = a.difficultyOverlay;
        if (popup != null) {
            // The popup's delayed task is cancelled before the dismiss, so it does not run after
            // the shot has ended.
            popup.handler.removeCallbacks(popup.delayedTask);
            popup.popup.dismiss();
        }
        a.difficultyOverlay = null;
        // True only when the game reported success and the shot was shown; ok true with
        // storyReady488 false still gives false.
        if (result != null) result.success(ok && storyReady488);
    }

    public static void runReturnToConversation(ValtaZaActivity a, boolean ok) {
        // The game receives the text "1" or "0".
        UnityPlayer.UnitySendMessage(TOWN, "ReturnToConversation", ok ? "1" : "0");
    }

    /** The game's pet panel state: shows or hides the input panel over the scene. */
    public static void runSetPetPanel414(ValtaZaActivity a, String json) {
        TownInputController c = a.input;
        String kind;
        try {
            // Malformed JSON leaves the panel as it was; a missing kind reads as an empty string.
            kind = new JSONObject(json).optString("kind");
        } catch (JSONException e) {
            return;
        }
        // An empty or "hidden" kind hides the panel.
        if (kind.isEmpty() || kind.equals("hidden")) {
            c.hide();
            return;
        }
        c.stateJson = json;
        c.visible = true;
        c.inputView.setVisibility(View.VISIBLE);
        c.townPanel.dispatcher.dispatch(2, c.townPanel.dispatcher.target);
        c.updateLayout();
        // The full state JSON goes on to the Dart input side only when the channel exists.
        if (c.bridge != null) c.bridge.invokeMethod("state", json, null);
    }
}
