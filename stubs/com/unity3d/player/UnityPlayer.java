/*
 * Stand-in for Unity's UnityPlayer (not served, no engine): the view the town activity hosts, a
 * frame holding the scene's SurfaceView, and UnitySendMessage, which hands app -> game messages to
 * messageListener (the start driver sets it to print them).
 */
package com.unity3d.player;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public interface MessageListener {
        void onMessage(String gameObject, String method, String message);
    }

    public static MessageListener messageListener;

    public final SurfaceView surface;

    public UnityPlayer(Context context) {
        super(context);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        MessageListener l = messageListener;
        if (l != null) l.onMessage(gameObject, method, message);
    }
}
