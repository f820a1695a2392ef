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
        surface = new SceneView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The scene's surface: a real Surface, painted in one solid colour as the scene's first frame. */
    static final class SceneView extends SurfaceView implements android.view.SurfaceHolder {
        final android.view.Surface scene = new android.view.Surface(new android.graphics.SurfaceTexture(0));

        SceneView(Context context) {
            super(context);
            setBackgroundColor(0xFF8FD694);
        }

        @Override public android.view.SurfaceHolder getHolder() { return this; }
        @Override public android.view.Surface getSurface() { return scene; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public android.graphics.Canvas lockCanvas() { return null; }
        @Override public android.graphics.Canvas lockCanvas(android.graphics.Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(android.graphics.Canvas canvas) { }
        @Override public android.graphics.Rect getSurfaceFrame() { return new android.graphics.Rect(0, 0, getWidth(), getHeight()); }
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        MessageListener l = messageListener;
        if (l != null) l.onMessage(gameObject, method, message);
    }
}
