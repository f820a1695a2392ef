package com.gungua.english;

import android.app.Activity;
import android.os.Bundle;

import app.valtaza.callbacks.TownBridgeHandler;
import audio.LoudnessHolder;
import channels.TouchTracker;
import growth.bridge.GrowthPlugin;
import io.flutter.embedding.engine.FlutterEngine;

import java.lang.ref.WeakReference;

// Flutter host: creates the engine, the app's method channels and registers its plugins.
public class MainActivity extends Activity {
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
        instance = new WeakReference(this);
        instanceRef = instance;
        if (getIntent() != null && getIntent().getData() != null) initialUri = getIntent().getData().toString();
        engine = new FlutterEngine(this);
        new B.V_2(engine, "com.gungua/text").B(new TownBridgeHandler(this, 0));
        new B.V_2(engine, "com.gungua/gain").B(new TownBridgeHandler(this, 1));
        new B.V_2(engine, "com.gungua/town").B(new TownBridgeHandler(this, 2));
        engine.addPlugin(new GrowthPlugin(), this);
    }
}
