/*
 * Stand-in for the Flutter engine (not served): no Dart VM and no renderer. It routes channel
 * messages by name between the app's handlers and the Dart side, which the start driver plays
 * through dartSide, and attaches plugins with their bindings.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine implements io.flutter.plugin.common.BinaryMessenger, channels.Messenger, engine.EngineMessenger, channels.MessengerHost, messenger.MessageBus {
    /** The Dart side: gets every message the app sends; null drops them unanswered. */
    public static BinaryMessageHandler dartSide;

    public final Context context;
    public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    public final List<Object> plugins = new ArrayList<>();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler dart = dartSide;
        // As the engine does, Dart's reply reaches the app later, on the main thread.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        if (dart != null) dart.onMessage(new Object[] {channel, message}, v -> { if (reply != null) main.post(() -> reply.reply(v)); });
    }

    /**
     * Delivers a message from the Dart side to the channel's handler; null when none is set. As the
     * engine's messenger does, an exception thrown by the handler is printed and answered with null.
     */
    public void fromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        try {
            handler.onMessage(message, reply);
        } catch (Exception e) {
            System.out.println("Uncaught exception in message handler on " + channel + ": " + e);
            reply.reply(null);
        }
    }

    /** Attaches a plugin to the engine and, when it wants one, to the host activity. */
    public void addPlugin(Object plugin, Activity activity) {
        plugins.add(plugin);
        if (plugin instanceof io.flutter.embedding.engine.plugins.FlutterPlugin) {
            tuples.SixParts binding = new tuples.SixParts();
            binding.a = context;
            binding.c = this;
            ((io.flutter.embedding.engine.plugins.FlutterPlugin) plugin).onAttachedToEngine(binding);
        }
        if (plugin instanceof io.flutter.embedding.engine.plugins.activity.ActivityAware) ((io.flutter.embedding.engine.plugins.activity.ActivityAware) plugin).onAttachedToActivity(new io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding(activity));
    }
}
