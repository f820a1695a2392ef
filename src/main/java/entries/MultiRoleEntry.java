/*
 * Multi-role entry. Built with a KeyChannel it is the key-channel responder of the key dispatcher;
 * built with (role, marker) it is a node of a linked list whose next node is extra and value its value.
 */
package entries;

import input.KeyResponder;
import player.KeyChannel;

public class MultiRoleEntry implements KeyResponder {
    public final int role;
    public Object value;
    public Object extra;

    public MultiRoleEntry(KeyChannel channel) {
        role = 0;
        value = channel;
    }

    public MultiRoleEntry(int role, boolean marker) {
        this.role = role;
    }

    /** Login roles: 1 result callback (value a RequestStep), 2 login flow (value restarts it, extra the Context). */
    public MultiRoleEntry(int role, Object value, Object extra) {
        this.role = role;
        this.value = value;
        this.extra = extra;
    }

    /** Role 1: hands the login result to the listener. */
    public void deliver(String code, String desc, app.bridge.ParamBundle params, org.json.JSONObject json) {
        ((app.bridge.RequestStep) value).onResult(code, desc, json);
    }

    /** Role 2: runs the login flow again with the params (after the risk check got the scrip). */
    @SuppressWarnings("unchecked")
    public void retry(app.bridge.ParamBundle params, MultiRoleEntry callback) {
        ((java.util.function.BiConsumer<app.bridge.ParamBundle, MultiRoleEntry>) value).accept(params, callback);
    }

    /** Key-channel responder: offers the event on flutter/keyevent; the framework answers {handled: bool}. */
    @Override
    public void handleEvent(android.view.KeyEvent event, keyboard.KeyResultCallback callback) {
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("type", event.getAction() == android.view.KeyEvent.ACTION_UP ? "keyup" : "keydown");
        m.put("keymap", "android");
        m.put("flags", event.getFlags());
        m.put("codePoint", event.getUnicodeChar());
        m.put("keyCode", event.getKeyCode());
        m.put("scanCode", event.getScanCode());
        m.put("metaState", event.getMetaState());
        m.put("source", event.getSource());
        m.put("deviceId", event.getDeviceId());
        m.put("repeatCount", event.getRepeatCount());
        ((KeyChannel) value).messenger.send("flutter/keyevent", m, reply -> callback.reply(
                reply instanceof java.util.Map && Boolean.TRUE.equals(((java.util.Map<?, ?>) reply).get("handled"))));
    }
}
