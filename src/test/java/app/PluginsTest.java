/*
 * Exercises the app's native plugin channels (growth analytics, push, one-tap verification, speech
 * recognition, path provider and shared preferences) under Robolectric. Each test sends Dart-side
 * calls through StartDriver and checks the replies and side effects. setUp resets the static flags
 * of GrowthPlugin and JVerificationInterface, relaunches MainActivity, and then replaces
 * FlutterEngine.dartSide so that speech events are captured into events. StartDriver.run parses a
 * script line and idles the looper until a reply arrives, while call returns at once so a test can
 * assert that an answer is still pending. Replies are lists; an error reply starts with its code,
 * which code extracts.
 */
package app;

import io.flutter.plugin.common.MethodCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionSupport;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Base64;
import app.storage.tasks.SafeObjectInputStream;
import app.storage.tasks.StorageHost;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.umeng.commonsdk.UMConfigure;
import growth.bridge.GrowthPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import start.StartDriver;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    /**
     * PREFS reuses StorageHost.CHANNEL, so these tests follow whatever channel name the
     * preferences host registers.
     */
    static final String GROWTH = "com.gungua/growth", SPEECH = "com.gungua/speech", PREFS = StorageHost.CHANNEL;
    /**
     * Prefix of the pigeon message channel names; each path method is reached by appending its
     * name, as in PATHS + "getTemporaryPath".
     */
    static final String PATHS = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    /**
     * Payloads the app sends on SPEECH + "/events", in arrival order; the dartSide set in setUp
     * fills it and the speech tests read it.
     */
    final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // These growth flags are static, so without this reset one test's enable or disable would
        // carry over into the next test.
        GrowthPlugin.analyticsEnabled = GrowthPlugin.analyticsRestartRequired = GrowthPlugin.umengInitialized = false;
        GrowthPlugin.pushEnabled = GrowthPlugin.pushInitialized = GrowthPlugin.verifyStarted = false;
        GrowthPlugin.currentPage = null;
        // Clears any login request that an earlier test left open.
        JVerificationInterface.pending = null;
        // StartDriver.start installs its own dartSide, so the override below must come after it or
        // it would be replaced.
        StartDriver.start();
        // Each outgoing message is an Object[] of channel and payload; only speech events are
        // recorded, and every message gets a null reply so the app never waits on Dart.
        FlutterEngine.dartSide = (message, reply) -> {
            Object[] m = (Object[]) message;
            if ((SPEECH + "/events").equals(m[0])) events.add(m[1]);
            reply.reply(null);
        };
    }

    /**
     * Idles once and returns the live reply list, so an empty list means the app has not answered
     * yet; the list keeps filling if the app replies later, which the timeout tests rely on.
     */
    static List<Object> call(String channel, String method, Object args) {
        List<Object> out = new ArrayList<>();
        StartDriver.main.engine.fromDart(channel, new MethodCall(method, args), out::add);
        idle();
        return out;
    }

    /**
     * Runs the tasks already due on the main looper without advancing the clock, so delayed
     * timeouts stay pending until a wait line.
     */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An error reply is a list such as ["timeout", message, details], so this yields its code; for
     * a one-element success reply it yields the value itself.
     */
    static Object code(Object reply) {
        return ((List<?>) reply).get(0);
    }

    @Test
    public void analyticsEnableNeedsAKeyAndCannotBeReenabledAfterDisable() throws Exception {
        // Without app_key the SDK is not initialized, so enable fails with sdk_unavailable and
        // umengInitialized stays false.
        assertEquals("sdk_unavailable", code(StartDriver.run("call " + GROWTH + " analytics.enable {}")));
        assertFalse(GrowthPlugin.umengInitialized);
        assertEquals(List.of("enabled"), StartDriver.run("call " + GROWTH + " analytics.enable {\"app_key\":\"k\",\"channel\":\"c\"}"));
        assertEquals("k", UMConfigure.appKey);
        assertTrue(UMConfigure.initialized);
        // disable answers with a null success.
        assertEquals(Collections.singletonList(null), StartDriver.run("call " + GROWTH + " analytics.disable"));
        // After a disable, enabling again in the same process only reports restart_required and
        // leaves analytics off.
        assertEquals(List.of("restart_required"), StartDriver.run("call " + GROWTH + " analytics.enable {\"app_key\":\"k\",\"channel\":\"c\"}"));
        assertFalse(GrowthPlugin.analyticsEnabled);
    }

    @Test
    public void pushOpensReachTheReceiverAndArePendingUntilAcknowledged() throws Exception {
        // Two well-formed UUIDs; the third open below uses a malformed id, which must not be
        // queued.
        String a = "123e4567-e89b-12d3-a456-426614174000", b = "00000000-0000-4000-8000-00000000abcd";
        // push.enable comes first because StartDriver reports that an open is not delivered while
        // push is not running.
        StartDriver.run("call " + GROWTH + " push.enable");
        StartDriver.run("push open " + a);
        StartDriver.run("push open " + b);
        StartDriver.run("push open not-a-message-id");
        // The replies are compared as sets because the test does not assert the order of the
        // pending ids.
        assertEquals(Set.of(a, b), new HashSet<>((List<?>) code(StartDriver.run("call " + GROWTH + " push.pending"))));
        StartDriver.run("call " + GROWTH + " push.ack {\"id\":\"" + a + "\"}");
        // Acknowledging a removes only that id, so b stays pending.
        assertEquals(List.of(List.of(b)), StartDriver.run("call " + GROWTH + " push.pending"));
        StartDriver.run("call " + GROWTH + " push.disable");
        // Disabling push drops every pending id.
        assertEquals(List.of(List.of()), StartDriver.run("call " + GROWTH + " push.pending"));
    }

    @Test
    public void verifyLoginTimesOutWhenTheLoginPageNeverAnswers() throws Exception {
        // The login page never answers, so the call stays open while JVerificationInterface holds
        // a pending request.
        List<Object> out = call(GROWTH, "verify.login", null);
        assertTrue(out.isEmpty());
        assertTrue(JVerificationInterface.pending != null);
        // Advancing the main looper by 120000 ms fires the login timeout, which answers timeout
        // and clears pending.
        StartDriver.run("wait 120000");
        assertEquals("timeout", code(out.get(0)));
        assertNull(JVerificationInterface.pending);
        // A second login after the timeout is answered unavailable within one idle pass.
        assertEquals("unavailable", code(call(GROWTH, "verify.login", null).get(0)));
    }

    @Test
    public void verifyCancelEndsAPendingLogin() throws Exception {
        List<Object> out = call(GROWTH, "verify.login", null);
        // verify.cancel answers null itself, and the pending login then fails with verify_6002
        // once the looper runs.
        assertEquals(Collections.singletonList(null), StartDriver.run("call " + GROWTH + " verify.cancel"));
        idle();
        assertEquals("verify_6002", code(out.get(0)));
        // Exactly one reply is expected: the cancelled login must not also answer a second time.
        assertEquals(1, out.size());
    }

    @Test
    public void speechSupportAnswersWhetherTheLocaleIsInstalled() throws Exception {
        // support waits for the recognizer's asynchronous support check, so nothing is replied
        // until the shadow delivers a result.
        List<Object> out = call(SPEECH, "support", Map.of("locale", "en_US"));
        assertTrue(out.isEmpty());
        // Reporting en-US as installed on the device makes both available and ready true for the
        // en_US request.
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerSupportResult(
                new RecognitionSupport.Builder().setInstalledOnDeviceLanguages(List.of("en-US")).build());
        idle();
        Map<?, ?> answer = (Map<?, ?>) code(out.get(0));
        assertEquals(true, answer.get("available"));
        assertEquals(true, answer.get("ready"));
        // When on-device recognition is reported unavailable, support answers available false
        // without waiting, and start fails with unavailable.
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(false);
        assertEquals(false, ((Map<?, ?>) code(call(SPEECH, "support", Map.of("locale", "en_US")).get(0))).get("available"));
        assertEquals("unavailable", code(call(SPEECH, "start", Map.of("locale", "en_US")).get(0)));
    }

    @Test
    public void speechStartStreamsPartialAndFinalText() throws Exception {
        // start answers only after the recognizer reports that it is ready for speech.
        List<Object> started = call(SPEECH, "start", Map.of("locale", "en_US"));
        ShadowSpeechRecognizer sr = Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The Dart locale en_US reaches the recognizer intent as the tag en-US.
        assertEquals("en-US", sr.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        sr.triggerOnReadyForSpeech(new Bundle());
        idle();
        assertEquals(List.of(Collections.singletonList(null)), started);
        sr.triggerOnPartialResults(texts("good"));
        idle();
        // Partial results stream as events that carry text only, without a finished key.
        assertEquals(List.of(Map.of("text", "good")), events);
        // stop waits for the final result before it answers.
        List<Object> stopped = call(SPEECH, "stop", null);
        assertTrue(stopped.isEmpty());
        sr.triggerOnResults(texts("good morning"));
        idle();
        // stop replies with the final text, the event carries finished true, and the recognizer
        // has been destroyed.
        assertEquals(List.of(List.of("good morning")), stopped);
        assertEquals(Map.of("text", "good morning", "finished", true), events.get(1));
        assertTrue(sr.isDestroyed());
    }

    @Test
    public void speechFailsOnStartTimeoutAndOnRecognizerError() throws Exception {
        List<Object> started = call(SPEECH, "start", Map.of("locale", "en_US"));
        // No ready callback arrives, so within the 5000 ms waited start fails with speech_failed,
        // and the same message is also pushed as an error event.
        StartDriver.run("wait 5000");
        assertEquals(Arrays.asList("speech_failed", "系统识别启动超时", null), started.get(0));
        assertEquals(Map.of("error", "系统识别启动超时"), events.get(0));
        call(SPEECH, "start", Map.of("locale", "en_US"));
        ShadowSpeechRecognizer sr = Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        sr.triggerOnReadyForSpeech(new Bundle());
        // A recognizer error after ready sends ERROR_NO_MATCH's retry message on the event channel
        // and destroys the recognizer.
        sr.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertEquals(Map.of("error", "未识别到语音，请重试"), events.get(1));
        assertTrue(sr.isDestroyed());
    }

    /**
     * Builds a results bundle shaped the way SpeechRecognizer delivers one, with a single
     * candidate under RESULTS_RECOGNITION.
     */
    static Bundle texts(String text) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        return b;
    }

    @Test
    public void pathProviderAnswersTheAppsDirectories() throws Exception {
        Context c = StartDriver.main;
        // Temporary and cache paths both come from getCacheDir, and the documents path uses the
        // directory that getDir("flutter", 0) returns.
        String[][] expected = {
            {"getTemporaryPath", c.getCacheDir().getPath()},
            {"getApplicationSupportPath", c.getFilesDir().getPath()},
            {"getApplicationDocumentsPath", c.getDir("flutter", 0).getPath()},
            {"getApplicationCachePath", c.getCacheDir().getPath()},
            {"getExternalStoragePath", c.getExternalFilesDir(null).getAbsolutePath()},
        };
        for (String[] e : expected) {
            // Each reply is a one-element list that holds the path, and the test also asserts that
            // the directory exists.
            assertEquals(e[0], List.of(e[1]), StartDriver.run("send " + PATHS + e[0] + " []"));
            assertTrue(e[0], new File(e[1]).isDirectory());
        }
        // Only the first entry of getExternalFilesDirs("Download") is expected back.
        String downloads = c.getExternalFilesDirs("Download")[0].getAbsolutePath();
        assertTrue(downloads.endsWith("/Download"));
        // StartDriver.parse turns {"129": 8} into a PathType through the pigeon codec, as the Dart
        // side would send it.
        assertEquals(List.of(List.of(downloads)), StartDriver.run("send " + PATHS + "getExternalStoragePaths [{\"129\": 8}]"));
    }

    @Test
    public void preferencesSetValuesReadBackAndPersist() throws Exception {
        // Each setter is expected to answer true.
        String[] sets = {"setBool {\"key\":\"b\",\"value\":true}", "setInt {\"key\":\"i\",\"value\":42}",
            "setDouble {\"key\":\"d\",\"value\":1.5}", "setString {\"key\":\"s\",\"value\":\"hi\"}",
            "setStringList {\"key\":\"l\",\"value\":[\"a\",\"b\"]}"};
        for (String set : sets) assertEquals(set, List.of(true), StartDriver.run("call " + PREFS + " " + set));
        assertEquals(List.of(true), StartDriver.run("call " + PREFS + " getBool {\"key\":\"b\"}"));
        // Ints come back as Long (42L), which matches the getLong read of the stored value below.
        assertEquals(List.of(42L), StartDriver.run("call " + PREFS + " getInt {\"key\":\"i\"}"));
        assertEquals(List.of(1.5), StartDriver.run("call " + PREFS + " getDouble {\"key\":\"d\"}"));
        assertEquals(List.of("hi"), StartDriver.run("call " + PREFS + " getString {\"key\":\"s\"}"));
        // getStringList does not return the list directly: it answers a map holding the JSON text
        // and the type JSON_ENCODED.
        assertEquals(List.of(Map.of("jsonEncodedValue", "[\"a\",\"b\"]", "type", "JSON_ENCODED")),
                StartDriver.run("call " + PREFS + " getStringList {\"key\":\"l\"}"));
        // getAll, by contrast, returns the list decoded as List.of("a", "b").
        assertEquals(List.of(Map.of("b", true, "i", 42L, "d", 1.5, "s", "hi", "l", List.of("a", "b"))),
                StartDriver.run("call " + PREFS + " getAll {}"));
        // The values live in the FlutterSharedPreferences file, so a plain SharedPreferences can
        // read them.
        SharedPreferences p = StartDriver.main.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        assertTrue(p.getBoolean("b", false));
        assertEquals(42L, p.getLong("i", 0));
        assertEquals("hi", p.getString("s", null));
    }

    @Test
    public void preferencesRemoveAndClearWithAllowList() throws Exception {
        for (String k : new String[] {"a", "b", "c"}) StartDriver.run("call " + PREFS + " setString {\"key\":\"" + k + "\",\"value\":\"v\"}");
        SharedPreferences p = StartDriver.main.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        assertEquals(List.of(true), StartDriver.run("call " + PREFS + " remove {\"key\":\"a\"}"));
        assertFalse(p.contains("a"));
        // allowList names the keys to clear: with b and c left, b is removed and c remains.
        assertEquals(List.of(true), StartDriver.run("call " + PREFS + " clear {\"allowList\":[\"b\"]}"));
        assertEquals(Map.of("c", "v"), p.getAll());
        // clear without an allowList empties the file.
        StartDriver.run("call " + PREFS + " clear {}");
        assertTrue(p.getAll().isEmpty());
    }

    @Test
    public void preferencesRejectMissingKeysAndWrongTypes() throws Exception {
        // A missing key, or a value of the wrong type, fails with the error code.
        assertEquals("error", code(StartDriver.run("call " + PREFS + " setBool {\"value\":true}")));
        assertEquals("error", code(StartDriver.run("call " + PREFS + " setInt {\"key\":\"i\",\"value\":\"x\"}")));
        StartDriver.run("call " + PREFS + " setInt {\"key\":\"i\",\"value\":7}");
        StartDriver.run("call " + PREFS + " setStringList {\"key\":\"l\",\"value\":[\"a\"]}");
        StartDriver.run("call " + PREFS + " setString {\"key\":\"s\",\"value\":\"plain\"}");
        // getString on a key stored as an int or as an encoded list answers null rather than the
        // stored value.
        assertEquals(Collections.singletonList(null), StartDriver.run("call " + PREFS + " getString {\"key\":\"i\"}"));
        assertEquals(Collections.singletonList(null), StartDriver.run("call " + PREFS + " getString {\"key\":\"l\"}"));
        // A plain string read as a list answers type UNEXPECTED_STRING and no JSON value.
        Map<?, ?> list = (Map<?, ?>) code(StartDriver.run("call " + PREFS + " getStringList {\"key\":\"s\"}"));
        assertEquals("UNEXPECTED_STRING", list.get("type"));
        assertNull(list.get("jsonEncodedValue"));
    }

    @Test
    public void oldListFormReadsOnlyStrings() throws Exception {
        SharedPreferences p = StartDriver.main.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        // Writes the older list form directly: LIST_PREFIX followed by a Base64 Java-serialized
        // ArrayList.
        p.edit().putString("ok", StorageHost.LIST_PREFIX + serialized(new ArrayList<>(List.of("x", "y"))))
                .putString("bad", StorageHost.LIST_PREFIX + serialized(new ArrayList<>(List.of(new Date(0))))).commit();
        assertEquals(List.of(List.of("x", "y")), StartDriver.run("call " + PREFS + " getPlatformEncodedStringList {\"key\":\"ok\"}"));
        // A serialized list that holds a Date fails with error, and the rejected class name is the
        // message.
        assertEquals(Arrays.asList("error", "java.util.Date", null), StartDriver.run("call " + PREFS + " getPlatformEncodedStringList {\"key\":\"bad\"}"));
        byte[] date = Base64.decode(serialized(new Date(0)), Base64.DEFAULT);
        // SafeObjectInputStream also refuses java.util.Date when used on its own, and readObject
        // throws ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> new SafeObjectInputStream(new ByteArrayInputStream(date)).readObject());
    }

    /**
     * Java-serializes o and Base64-encodes it with NO_WRAP, so the stored value contains no line
     * breaks; the Base64.DEFAULT decode above reads it back.
     */
    static String serialized(Object o) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(o); }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
