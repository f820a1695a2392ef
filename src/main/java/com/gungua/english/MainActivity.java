/*
 * Main Flutter host: on create it stores itself in two weak static references, keeps the launch
 * intent's data URI and builds the engine. It then wires the native side onto that engine: three
 * app channels served by one TownBridgeHandler class, the plugins, three camera APIs around one
 * shared CodecFactory, device info, audio and an outgoing player channel. ValtaZaActivity reads
 * instance to reach this engine, so it must tolerate a cleared reference.
 */
package com.gungua.english;

import android.app.Activity;
import android.os.Bundle;

import app.bridge.MultiRoleHandler;
import app.bridge.SdkPrefs;
import app.shim.CodecFactory;
import app.shim.ProcessCameraProviderApi;
import app.shim.QualitySelectorApi;
import app.speech.recognition.OfflineSpeechRecognizer;
import app.storage.tasks.StorageHost;
import app.valtaza.callbacks.TownBridgeHandler;
import app.zalralix.AppPaths;
import bridge.Api;
import camerax.setup.PreviewSetup;
import camerax.setup.ProcessCameraProviderSetup;
import camerax.setup.QualitySelectorSetup;
import audio.LoudnessHolder;
import channels.TouchTracker;
import growth.bridge.GrowthPlugin;
import io.flutter.embedding.engine.FlutterEngine;

import io.flutter.plugin.common.MethodChannel;
import java.lang.ref.WeakReference;

// Flutter host: creates the engine, the app's method channels and registers its plugins.
public class MainActivity extends Activity {
    /**
     * Weak so a finished activity can still be collected; every reader must handle get() returning
     * null.
     */
    public static WeakReference instance = new WeakReference(null);
    public static WeakReference instanceRef = new WeakReference(null);

    public FlutterEngine engine;
    public LoudnessHolder loudness;
    public String initialUri;
    // Channel com.gungua/player: the Dart side's player, which town commands are handed on to.
    public TouchTracker playerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both static fields end up holding the same WeakReference object.
        instance = new WeakReference(this);
        instanceRef = instance;
        // Only a launch whose intent carries a data URI sets initialUri; otherwise it stays null.
        if (getIntent() != null && getIntent().getData() != null) initialUri = getIntent().getData().toString();
        loudness = new LoudnessHolder();
        engine = new FlutterEngine(this);
        // The same handler class serves three channels; its second argument (0, 1, 2) tells them
        // apart.
        new MethodChannel(engine, "com.gungua/text").setMethodCallHandler(new TownBridgeHandler(this, 0));
        new MethodChannel(engine, "com.gungua/gain").setMethodCallHandler(new TownBridgeHandler(this, 1));
        new MethodChannel(engine, "com.gungua/town").setMethodCallHandler(new TownBridgeHandler(this, 2));
        engine.addPlugin(new GrowthPlugin(), this);
        engine.addPlugin(new OfflineSpeechRecognizer(), this);
        engine.addPlugin(new AppPaths(), this);
        engine.addPlugin(new StorageHost(), this);
        // One CodecFactory is shared by the three camera APIs below.
        CodecFactory camera = new CodecFactory(this);
        PreviewSetup.setUp(engine, new Api(camera));
        ProcessCameraProviderSetup.setUp(engine, new ProcessCameraProviderApi(camera));
        QualitySelectorSetup.setUp(engine, new QualitySelectorApi(camera));
        // The application context is stored, so this static field does not keep the activity
        // alive.
        SdkPrefs.context = getApplicationContext();
        new MethodChannel(engine, "dev.fluttercommunity.plus/device_info").setMethodCallHandler(new MultiRoleHandler(
                getPackageManager(), getSystemService(ACTIVITY_SERVICE), getContentResolver(), 0));
        new MethodChannel(engine, "com.ryanheise.just_audio.methods").setMethodCallHandler(new MultiRoleHandler(this, engine));
        playerListener = new TouchTracker(engine, "com.gungua/player", new app.shim.DefaultCodec(0), null, 11, false);
    }
}
