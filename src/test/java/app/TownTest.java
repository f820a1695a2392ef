/*
 * Drives the town screen, ValtaZaActivity, from both sides: Dart calls on the com.gungua/town,
 * townInput and townTouch channels go through StartDriver, and game callbacks go through its game
 * lines. UnityPlayer.messageListener records each message the app sends to the game as
 * object.method:text in game. openTown launches MainActivity, asks it to open the town, builds the
 * started activity and can report loading as finished, which most tests need before the town
 * accepts commands. Timed behaviour such as the story shot timeout, the renewal and the popup
 * delay is reached by advancing the main looper with wait lines.
 */
package app;

import io.flutter.plugin.common.MethodCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.gungua.english.ValtaZaActivity;
import com.unity3d.player.UnityPlayer;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import start.StartDriver;

@RunWith(RobolectricTestRunner.class)
public class TownTest {
    /**
     * The game object name the app addresses; every recorded message starts with it.
     */
    static final String TOWN = "Town pet English input V414";
    /**
     * The good and bad payloads below both use this ticket and differ only in protocolVersion.
     */
    static final String TICKET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJ0123456";
    /**
     * Messages sent to the game, in the order they were sent.
     */
    final List<String> game = new ArrayList<>();

    /**
     * Restarts the app so each test gets a fresh MainActivity; the listener is set after start
     * because start installs its own logging listener.
     */
    ValtaZaActivity openTown(boolean loaded) throws Exception {
        StartDriver.start();
        UnityPlayer.messageListener = (o, m, t) -> game.add(o + "." + m + ":" + t);
        // The town line then builds the ValtaZaActivity from the intent that openValtaZa started.
        StartDriver.run("call com.gungua/town openValtaZa");
        ValtaZaActivity town = (ValtaZaActivity) StartDriver.run("town");
        // Reporting loading as finished marks the town as loaded; the loading and renewal tests
        // pass false.
        if (loaded) StartDriver.run("game onTownLoadingFinished");
        return town;
    }

    /**
     * Builds the arguments for updateValtaZa: the entry id the payload is for, the JSON payload
     * and a status.
     */
    static String update(String entry, String payload) throws Exception {
        return new JSONObject().put("entryId", entry).put("payload", payload).put("status", "s").toString();
    }

    @Test
    public void townChannelOpensUpdatesAndKeepsScreenOn() throws Exception {
        // The app starts with a link, so getInitialUri has a value to answer.
        StartDriver.start("gungua://town/1");
        assertEquals(Collections.singletonList(true), StartDriver.run("call com.gungua/town openRollmellon"));
        // openRollmellon starts an activity that carries a rollmelon.entry extra.
        assertNotNull(Shadows.shadowOf(StartDriver.main).getNextStartedActivity().getStringExtra("rollmelon.entry"));
        // openValtaZa answers a new entry id, and the town intent it starts carries the same id.
        String entry = (String) ((List<?>) StartDriver.run("call com.gungua/town openValtaZa")).get(0);
        Intent intent = Shadows.shadowOf(StartDriver.main).getNextStartedActivity();
        assertEquals(ValtaZaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(entry, intent.getStringExtra("rollmelon.entry"));
        String good = new JSONObject().put("protocolVersion", 1).put("ticket", TICKET).toString();
        String bad = new JSONObject().put("protocolVersion", 2).put("ticket", TICKET).toString();
        // An update is refused for protocolVersion 2 and for an entry id other than the current
        // one; only the matching entry with version 1 is accepted and kept as pendingPayload.
        assertEquals(Collections.singletonList(false), StartDriver.run("call com.gungua/town updateValtaZa " + update(entry, bad)));
        assertEquals(Collections.singletonList(false), StartDriver.run("call com.gungua/town updateValtaZa " + update("old", good)));
        assertEquals(Collections.singletonList(true), StartDriver.run("call com.gungua/town updateValtaZa " + update(entry, good)));
        assertEquals(good, ValtaZaActivity.pendingPayload);
        // setLiveScreenAwake sets and clears FLAG_KEEP_SCREEN_ON on MainActivity's window.
        StartDriver.run("call com.gungua/town setLiveScreenAwake true");
        assertTrue((StartDriver.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        StartDriver.run("call com.gungua/town setLiveScreenAwake false");
        assertEquals(0, StartDriver.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(Collections.singletonList("gungua://town/1"), StartDriver.run("call com.gungua/town getInitialUri"));
        // ackUri with a different URI keeps the initial URI; acknowledging the same URI clears it,
        // so getInitialUri then answers null.
        StartDriver.run("call com.gungua/town ackUri \"gungua://town/0\"");
        assertEquals("gungua://town/1", StartDriver.main.initialUri);
        StartDriver.run("call com.gungua/town ackUri \"gungua://town/1\"");
        assertEquals(Collections.singletonList(null), StartDriver.run("call com.gungua/town getInitialUri"));
    }

    /**
     * Story shot arguments: buildingId AB12 also appears in visibleBuildingIds, and the two
     * difficulty levels supply the popup's Easy and Hard choices.
     */
    static Object storyArgs() {
        return Map.of("buildingId", "AB12", "title", "t", "openingScene", "x", "arrivalOrder", 1, "arrivalSceneCount", 1,
                "difficultyLevels", Arrays.asList(Map.of("id", "easy", "label", "Easy", "detail", "d"),
                        Map.of("id", "hard", "label", "Hard", "detail", "d")),
                "visibleBuildingIds", Arrays.asList("AB12"));
    }

    @Test
    public void storyShotDifficultyChoiceClosesPopupAndCallAnswersWhenFinished() throws Exception {
        ValtaZaActivity town = openTown(true);
        List<Object> out = new ArrayList<>();
        // The call is sent directly rather than through run, so the test can see that no reply
        // arrives until the shot finishes.
        StartDriver.main.engine.fromDart("com.gungua/town", new MethodCall("playTownStoryShot", storyArgs()), out::add);
        StartDriver.run("wait 100");
        assertTrue(out.isEmpty());
        // onStoryShotReady creates the difficulty overlay, but its popup is showing only after the
        // 5200 ms wait below.
        StartDriver.run("game onStoryShotReady");
        assertNotNull(town.difficultyOverlay);
        StartDriver.run("wait 5200");
        assertTrue(town.difficultyOverlay.popup.isShowing());
        // Tapping the Hard label sends that level's id, Difficulty:hard, to the game and dismisses
        // the popup.
        StartDriver.run("tap Hard");
        assertTrue(game.contains(TOWN + ".Difficulty:hard"));
        assertFalse(town.difficultyOverlay.popup.isShowing());
        // The pending call is answered with the success flag that the game reports when the shot
        // finishes.
        StartDriver.run("game onStoryShotFinished true");
        assertEquals(Collections.singletonList(true), out.get(0));
    }

    @Test
    public void storyShotTimesOutFalseAndRefusesBadBuilding() throws Exception {
        openTown(true);
        // A lower-case building id is refused at once with the building error code.
        List<?> bad = (List<?>) StartDriver.run("call com.gungua/town playTownStoryShot {\"buildingId\":\"ab12\"}");
        assertEquals("building", bad.get(0));
        List<Object> out = new ArrayList<>();
        StartDriver.main.engine.fromDart("com.gungua/town", new MethodCall("playTownStoryShot", storyArgs()), out::add);
        // The unanswered shot is still pending after 59000 ms and answers false once 60000 ms have
        // passed.
        StartDriver.run("wait 59000");
        assertTrue(out.isEmpty());
        StartDriver.run("wait 1000");
        assertEquals(Collections.singletonList(false), out.get(0));
    }

    @Test
    public void townScreenLoadsRetriesAndClosesOnBack() throws Exception {
        ValtaZaActivity town = openTown(false);
        // Opening the town without a loaded report sends Load with the entry id to the game.
        assertEquals(TOWN + ".Load:" + ValtaZaActivity.entryId, game.get(game.size() - 1));
        // On failure the spinner hides and the text turns into a tap-to-retry prompt.
        StartDriver.run("game onTownLoadingFailed");
        assertEquals(View.GONE, town.loadingSpinner.getVisibility());
        assertEquals("小镇加载失败，点击重试", town.loadingText.getText().toString());
        game.clear();
        // Tapping the prompt sends exactly one new Load and shows the spinner again.
        StartDriver.run("tap 小镇加载失败，点击重试");
        assertEquals(Arrays.asList(TOWN + ".Load:" + ValtaZaActivity.entryId), game);
        assertEquals(View.VISIBLE, town.loadingSpinner.getVisibility());
        StartDriver.run("game onTownLoadingFinished");
        assertEquals(View.GONE, town.loadingSpinner.getVisibility());
        assertTrue(town.loaded);
        // Back finishes the town activity.
        StartDriver.run("back");
        assertTrue(town.isFinishing());
    }

    @Test
    public void gameCommandsNeedVisiblePanel() throws Exception {
        openTown(true);
        // Sets what Dart answers to townStoryList, which storyList below relays.
        StartDriver.run("answer townStoryList [\"S1-01\"]");
        // Commands are refused as inactive until the game reports that a pet panel is open.
        assertEquals("inactive", ((List<?>) StartDriver.run("call com.gungua/townInput command \"jump\"")).get(0));
        StartDriver.run("game onPetPanel {\"kind\":\"talk\"}");
        assertEquals(Collections.singletonList(true), StartDriver.run("call com.gungua/townInput command \"jump\""));
        assertTrue(game.contains(TOWN + ".Command:jump"));
        // Even with the panel open, an empty name and a 31-character name are both refused.
        assertEquals("inactive", ((List<?>) StartDriver.run("call com.gungua/townInput command \"\"")).get(0));
        String longName = "\"" + "j".repeat(31) + "\"";
        assertEquals("inactive", ((List<?>) StartDriver.run("call com.gungua/townInput command " + longName)).get(0));
        // storyList answers with the list that Dart returned for townStoryList.
        Object reply = StartDriver.run("call com.gungua/townInput storyList {\"season\":1}");
        assertEquals(Collections.singletonList(Arrays.asList("S1-01")), reply);
    }

    @Test
    public void simulatedTouchesInsideInputViewReachDart() throws Exception {
        ValtaZaActivity town = openTown(true);
        List<Object> touches = new ArrayList<>();
        // Replaces the recorder so that pointer messages the app forwards to Dart are collected;
        // every message still gets a null reply.
        FlutterEngine.dartSide = (m, reply) -> {
            if ("pointer".equals(((Object[]) m)[0])) touches.add(((Object[]) m)[1]);
            reply.reply(null);
        };
        StartDriver.run("game onPetPanel {\"kind\":\"talk\"}");
        // Lets the input view lay out, because the test needs a non-zero width before it touches.
        StartDriver.run("wait 100");
        assertTrue(town.input.inputView.getWidth() > 0);
        List<Object> out = new ArrayList<>();
        // A tap at (10, 10) is answered null after it is delivered as a down and then an up at the
        // same float coordinates.
        StartDriver.main.engine.fromDart("com.gungua/townTouch",
                new MethodCall("input", Map.of("kind", "tap", "x", 10, "y", 10)), out::add);
        StartDriver.run("wait 500");
        assertEquals(Collections.singletonList(null), out.get(0));
        assertEquals(Arrays.asList(Arrays.asList("down", 10f, 10f), Arrays.asList("up", 10f, 10f)), touches);
        // A point outside the input view (y = -5) is refused with coordinates.
        List<?> outside = (List<?>) StartDriver.run("call com.gungua/townTouch input {\"kind\":\"tap\",\"x\":10,\"y\":-5}");
        assertEquals("coordinates", outside.get(0));
    }

    @Test
    public void renewalFailureShowsBannerAndRetryHidesIt() throws Exception {
        ValtaZaActivity town = openTown(false);
        String good = new JSONObject().put("protocolVersion", 1).put("ticket", TICKET).toString();
        // An accepted payload for the current entry comes first; the renewal checks below follow
        // it.
        StartDriver.run("call com.gungua/town updateValtaZa " + update(ValtaZaActivity.entryId, good));
        // Dart's renewValtaZa returns an error reply (code, message, details), so the renewal
        // fails.
        StartDriver.run("answer renewValtaZa [\"expired\", \"no\", null]");
        // After 1230000 ms of looper time the failed renewal has shown the banner.
        StartDriver.run("wait 1230000");
        assertEquals(View.VISIBLE, town.renewalBanner.getVisibility());
        // Retrying while Dart still answers with the error keeps the banner and its text.
        StartDriver.run("tap 账号连接已过期，点击重试");
        assertEquals(View.VISIBLE, town.renewalBanner.getVisibility());
        assertEquals("账号连接已过期，点击重试", town.renewalBanner.getText().toString());
        // Once Dart answers with a valid payload, a retry tap hides the banner and clears
        // renewalEntry.
        StartDriver.run("answer renewValtaZa [" + JSONObject.quote(good) + "]");
        StartDriver.run("tap 账号连接已过期，点击重试");
        assertEquals(View.GONE, town.renewalBanner.getVisibility());
        assertNull(town.renewalEntry);
    }

    @Test
    public void purchaseReturnsAnswerThroughTown() throws Exception {
        ValtaZaActivity town = openTown(true);
        StartDriver.run("game onPetPanel {\"kind\":\"talk\"}");
        // purchasePet will answer paid, yet the purchase call below gets no reply while the looper
        // only idles.
        StartDriver.run("answer purchasePet [\"paid\"]");
        List<Object> out = new ArrayList<>();
        StartDriver.main.engine.fromDart("com.gungua/townInput", new MethodCall("purchase", "pet1"), out::add);
        // Even after the looper runs, the answer is held until the town resumes; resume pauses and
        // then resumes it, as after returning from a purchase.
        StartDriver.run("wait 0");
        assertTrue(out.isEmpty());
        StartDriver.run("resume");
        assertEquals(Collections.singletonList("paid"), out.get(0));
        // After resume the call answers paid, purchasePending is cleared and the game is told
        // ReturnToConversation:1.
        assertFalse(town.purchasePending);
        assertTrue(game.contains(TOWN + ".ReturnToConversation:1"));
    }
}
