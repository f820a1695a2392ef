package start;

import android.content.Intent;
import android.os.Looper;
import com.gungua.english.MainActivity;
import com.gungua.english.ValtaZaActivity;
import io.flutter.embedding.engine.FlutterEngine;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The app's start: launches MainActivity under Robolectric and plays the Dart and Unity sides from
 * the script named by START_SCRIPT. Lines: "call CHANNEL METHOD [JSON]" (method channel),
 * "send CHANNEL [JSON]" (message channel), "game METHOD [ARG]" (the game calls the town activity),
 * "town" (opens the activity MainActivity last started), "login accept|refuse" (carrier one-tap login),
 * "speech installed LANG|ready|partial TEXT|final TEXT" (the system recognizer answers),
 * "push open MSGID" (JPush delivers an opened notification), "tap TEXT" (the user taps the town's view
 * showing TEXT), "answer METHOD JSON" (the Dart side's reply to the app's calls of METHOD from then on),
 * "resume" (the town comes back to the front), "wait MS", "back", "# comment"; a first line
 * "link URI" starts the app with that link. In JSON, {"129": N} is a PathType as the pigeon codec sends it;
 * "$entry" stands for the entry id the last openValtaZa answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartDriver {
    public static MainActivity main;
    public static ValtaZaActivity town;
    static ActivityController<ValtaZaActivity> townController;
    /** What the Dart side replies, by the method the app calls. */
    static final Map<String, Object> answers = new HashMap<>();
    /** The entry id the last openValtaZa answered, as the Dart side keeps it ("$entry" in a line). */
    static Object entry;

    public static MainActivity start() {
        return start(null);
    }

    /** Launches MainActivity, with link as the launch intent's data when given. */
    public static MainActivity start(String link) {
        answers.clear();
        FlutterEngine.dartSide = (message, reply) -> {
            Object[] m = (Object[]) message;
            Object method = m[1] instanceof io.flutter.plugin.common.MethodCall ? ((io.flutter.plugin.common.MethodCall) m[1]).method : m[1] instanceof Map ? ((Map<?, ?>) m[1]).get("method") : null;
            Object answer = answers.get(method);
            System.out.println("app -> dart " + m[0] + ": " + show(m[1]) + " => " + show(answer));
            reply.reply(answer);
        };
        com.unity3d.player.UnityPlayer.messageListener = (object, method, text) ->
                System.out.println("app -> game " + object + "." + method + ": " + text);
        android.content.pm.FeatureInfo touch = new android.content.pm.FeatureInfo();
        touch.name = "android.hardware.touchscreen";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(touch);
        Intent launch = link == null ? null : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        return main;
    }

    /** Runs one script line; returns what was replied, if anything. */
    public static Object run(String scriptLine) throws Exception {
        String line = scriptLine.replace("$entry", String.valueOf(entry));
        String[] p = line.trim().split("\\s+", 4);
        boolean[] done = {false};
        List<Object> out = new ArrayList<>();
        io.flutter.plugin.common.BinaryMessenger.BinaryReply late = v -> {
            if (out.add(v) && out.size() == 1 && done[0]) System.out.println(line.trim() + " => (later) " + show(v));
        };
        switch (p[0]) {
            case "call":
                main.engine.fromDart(p[1], new io.flutter.plugin.common.MethodCall(p[2], p.length > 3 ? parse(p[3]) : null), late);
                break;
            case "send":
                String[] q = line.trim().split("\\s+", 3);
                main.engine.fromDart(q[1], q.length > 2 ? parse(q[2]) : null, late);
                break;
            case "game":
                String[] g = line.trim().split("\\s+", 3);
                System.out.println("game -> app " + g[1] + (g.length > 2 ? " " + g[2] : ""));
                StartBridge.game(g[1], g.length > 2 ? g[2] : "");
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return null;
            case "town":
                Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
                while (!intent.getComponent().getClassName().equals(ValtaZaActivity.class.getName()))
                    intent = Shadows.shadowOf(main).getNextStartedActivity();
                townController = Robolectric.buildActivity(ValtaZaActivity.class, intent);
                town = townController.setup().get();
                // The town in front has window focus, as on a device; Robolectric gives none by itself.
                ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(
                        town.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
                System.out.println("town opened: " + intent.getExtras());
                return town;
            case "speech":
                String[] v = line.trim().split("\\s+", 3);
                org.robolectric.shadows.ShadowSpeechRecognizer sr = Shadows.shadowOf(
                        org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer());
                android.os.Bundle heard = new android.os.Bundle();
                if (v.length > 2) heard.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(v[2])));
                if (v[1].equals("installed")) sr.triggerSupportResult(new android.speech.RecognitionSupport.Builder()
                        .setInstalledOnDeviceLanguages(List.of(v[2])).build());
                else if (v[1].equals("ready")) sr.triggerOnReadyForSpeech(heard);
                else if (v[1].equals("partial")) sr.triggerOnPartialResults(heard);
                else sr.triggerOnResults(heard);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return null;
            case "push":
                boolean delivered = cn.jpush.android.service.JPushMessageReceiver.notificationOpened(main, p[2]);
                System.out.println("push opened " + p[2] + (delivered ? "" : ": not delivered, push is not running"));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return null;
            case "login":
                StartLogin.login(p[1]);
                return null;
            case "tap":
                StartTap.tap(line.trim().substring(4).trim());
                return null;
            case "answer":
                String[] a = line.trim().split("\\s+", 3);
                answers.put(a[1], a.length > 2 ? parse(a[2]) : null);
                return null;
            case "resume":
                // Back from the purchase: the town, paused behind it, comes to the front.
                townController.pause().resume();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return null;
            case "wait":
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
                return null;
            case "back":
                town.onBackPressed();
                return null;
            default:
                return null;
        }
        for (int i = 0; i < 40 && out.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (out.isEmpty()) Thread.sleep(10);
            if (out.isEmpty()) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        done[0] = true;
        Object reply = out.isEmpty() ? "(no reply yet)" : out.get(0);
        if (p.length > 2 && p[2].equals("openValtaZa") && reply instanceof List) entry = ((List<?>) reply).get(0);
        System.out.println(line.trim() + " => " + show(reply));
        return reply;
    }

    @Test
    public void run() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(System.getenv("START_SCRIPT")));
        String link = lines.stream().filter(l -> !l.isBlank() && !l.startsWith("#")).findFirst()
                .filter(l -> l.startsWith("link ")).map(l -> l.substring(5).trim()).orElse(null);
        start(link);
        System.out.println("MainActivity started" + (link != null ? " with " + link : ""));
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            run(line);
        }
    }

    static Object parse(String json) throws Exception {
        return plain(new JSONTokener(json).nextValue());
    }

    static Object plain(Object v) throws Exception {
        if (v instanceof JSONObject && ((JSONObject) v).length() == 1 && ((JSONObject) v).has("129")) {
            // Tag 129 with its index as an int64, as the Dart side's pigeon codec writes a PathType.
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(10).order(java.nio.ByteOrder.nativeOrder());
            b.put((byte) 129).put((byte) 4).putLong(((JSONObject) v).getLong("129"));
            return app.zalralix.EnumMessageCodec.INSTANCE.decodeMessage(b);
        }
        if (v instanceof JSONObject) {
            Map<String, Object> m = new HashMap<>();
            for (Iterator<String> k = ((JSONObject) v).keys(); k.hasNext(); ) {
                String key = k.next();
                m.put(key, plain(((JSONObject) v).get(key)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) l.add(plain(((JSONArray) v).get(i)));
            return l;
        }
        return v == JSONObject.NULL ? null : v;
    }

    static String show(Object v) {
        if (v instanceof io.flutter.plugin.common.MethodCall) return ((io.flutter.plugin.common.MethodCall) v).method + " " + show(((io.flutter.plugin.common.MethodCall) v).arguments);
        if (v instanceof Object[]) return Arrays.deepToString((Object[]) v);
        if (v instanceof byte[]) return "bytes" + Arrays.toString((byte[]) v);
        return String.valueOf(v);
    }
}
