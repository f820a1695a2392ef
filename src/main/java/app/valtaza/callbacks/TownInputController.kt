/*
 * Places and sizes an input panel over the activity that hosts the Unity player, based on screen
 * height, keyboard height and whether a deck or quiz is open. handleBackPress and updateLayout
 * read the public flags, so updateLayout has to run after they change for the new layout to show.
 * Events go out through the bridge and UnityPlayer messages. hide, which dispose calls, resets
 * visibility, focus and the soft keyboard.
 */
package app.valtaza.callbacks

import actions.SetHeightAction
import input.InputHost
import views.InputView
import panel.TownPanel
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.gungua.english.ValtaZaActivity
import com.unity3d.player.UnityPlayer
import io.flutter.plugin.common.MethodChannel
import kotlin.math.min
import org.json.JSONObject

internal class TownInputController(@JvmField val activity: ValtaZaActivity) : LifecycleOwner, InputHost {
    @JvmField var townPanel: TownPanel? = null
    @JvmField var inputView: InputView? = null

    override val lifecycle: Lifecycle = LifecycleRegistry(this)
    /**
     * handleBackPress parses this on every call, so it must hold a valid JSON object or JSONObject
     * throws; the default "{}" gives an empty kind.
     */
    @JvmField var stateJson = "{}"
    @JvmField var bridge: MethodChannel? = null
    var heightSetter: SetHeightAction? = null
    @JvmField var keyboardEnabled = false

    @JvmField var visible = false
    /**
     * Pixel height of the soft keyboard; any value above 0 counts as an open keyboard in both back
     * handling and layout.
     */
    @JvmField var keyboardHeight = 0
    /**
     * Last keyboard state sent to the bridge, so updateLayout sends the event once per change
     * rather than on every call.
     */
    var keyboardOpen = false
    @JvmField var deckOpen = false
    @JvmField var quizOpen = false
    var topRatio = 0.60
    var panelRatio = 0.30

    override fun getActivity(): Activity = activity

    override fun dispose() {
        hide()
    }

    /**
     * Handles back in priority order: town menu, deck, keyboard, quiz. It returns false when the
     * panel is hidden or no case applies.
     */
    fun handleBackPress(): Boolean {
        if (visible) {
            val state = JSONObject(stateJson)
            if (state.optString("kind") == "town-menu") {
                UnityPlayer.UnitySendMessage("Town pet English input V414", "MenuAction466", JSONObject().put("action", "close").put("session", state.optString("session")).toString())
                return true
            }
            if (deckOpen) {
                bridge?.invokeMethod("closeDeck", null, null)
                return true
            }
            if (keyboardHeight > 0) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputView?.windowToken?.let {
                    imm.hideSoftInputFromWindow(it, 0)
                }
                return true
            }
            if (quizOpen) {
                bridge?.invokeMethod("closeQuizDialog", null, null)
                return true
            }
        }
        return false
    }

    /**
     * Sends "hidden" only when the panel goes from visible to hidden, so repeated calls stay
     * silent; quizOpen is reset but deckOpen is kept.
     */
    fun hide() {
        if (visible) {
            bridge?.invokeMethod("hidden", null, null)
        }
        visible = false
        quizOpen = false
        inputView?.visibility = View.GONE
        inputView?.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputView?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
        UnityPlayer.UnitySendMessage("Town pet English input V414", "Recording", "0")
        townPanel?.dispatcher?.let { it.dispatch(3, it.target) }
    }

    fun updateLayout() {
        val panel = inputView ?: return
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        // Falls back to the display height while the content view has not been laid out and
        // reports 0.
        val height = if (root.height > 0) root.height else activity.resources.displayMetrics.heightPixels
        val platformKeyboard = keyboardHeight > 0
        // An open deck or quiz fills the whole screen instead of the panel area.
        val modalPanel = deckOpen || quizOpen
        val panelHeight = if (modalPanel) height else (height * panelRatio).toInt()
        val constrainedHeight = when {
            modalPanel -> height
            !platformKeyboard -> panelHeight
            else -> min(panelHeight, (height * 0.18).toInt())
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, constrainedHeight, Gravity.TOP)
        val topMargin = when {
            modalPanel -> 0
            // Puts the panel just above the keyboard: 2000 - 800 - 360 = 840. Without a keyboard
            // the margin is 2000 * 0.60 = 1200.
            platformKeyboard -> height - keyboardHeight - constrainedHeight
            else -> (height * topRatio).toInt()
        }
        // A keyboard taller than the remaining space makes the margin negative (2000 - 1800 - 360
        // = -160), so it is clamped to 0.
        params.topMargin = maxOf(0, topMargin)
        panel.layoutParams = params
        if (keyboardEnabled && platformKeyboard != keyboardOpen) {
            keyboardOpen = platformKeyboard
            bridge?.invokeMethod("keyboard", platformKeyboard, null)
        }
    }
}
