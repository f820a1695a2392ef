/*
 * Builds a bottom-anchored popup that lists the given difficulty options, then schedules a delayed
 * task on the main thread. Every size goes through dp, scaled by a density taken from screen width
 * divided by 600. Each option map supplies a label shown on a clickable row and a detail joined
 * into that row's accessibility description. Clicks go to a ViewClickDispatcher that holds this
 * popup and the row's map. The scroll panel starts invisible, and the constructor does not show
 * the popup.
 */
package app.valtaza.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.shim.TaskRunnable;
import ui.DismissCallback;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gungua.english.ValtaZaActivity;

import java.util.List;
import java.util.Map;

// Popup that lists the difficulty choices for this episode; each option is a clickable row.
public final class DifficultyPopup {
    public boolean dismissed;
    public final Activity activity;
    public final DismissCallback callback;
    public final FrameLayout root;
    public final ScrollView scroll;
    public final float density;
    public final Handler handler;
    public final PopupWindow popup;
    public final TaskRunnable delayedTask;

    public DifficultyPopup(final ValtaZaActivity activity, final List<? extends Map<String, String>> options, final long delayMillis, final DismissCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(options, "options");
        this.activity = activity;
        this.callback = callback;

        // Scales by screen width rather than the real display density. A 1080-pixel-wide screen
        // gives 1.8, so dp(300) is 540 pixels.
        this.density = activity.getResources().getDisplayMetrics().widthPixels / 600.0f;
        this.root = new FrameLayout(activity);
        this.scroll = new ScrollView(activity);
        this.handler = new Handler(Looper.getMainLooper());
        final int dp = this.dp(300);
        final int dp2 = this.dp(18);
        // Width is MATCH_PARENT. Height is the 300-unit panel plus its 18-unit bottom margin, so
        // the panel fits exactly. The popup is not focusable.
        this.popup = new PopupWindow(root, -1, dp + dp2, false);

        // A transparent background leaves only the scroll panel's own fill visible.
        this.popup.setBackgroundDrawable(new ColorDrawable(0));

        this.popup.setOutsideTouchable(false);

        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the soft
        // keyboard.
        this.popup.setInputMethodMode(2);

        this.delayedTask = new TaskRunnable(this, 11);

        final LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(1);

        linearLayout.setPadding(this.dp(20), this.dp(18), this.dp(20), this.dp(20));
        final TextView textView = new TextView(activity);
        textView.setText("\u9009\u62e9\u672c\u96c6\u96be\u5ea6");

        // Unit 0 is pixels, so text size follows the width-based density rather than the user's
        // font scale.
        textView.setTextSize(0, 25.0f * this.density);
        textView.setGravity(17);

        textView.setTextColor(-1);

        textView.setPadding(0, 0, 0, this.dp(12));
        linearLayout.addView(textView);
        // Rows appear in list order, and an empty list leaves only the title. A missing "label"
        // key shows as empty text but is appended as "null" in the description.
        for (final Map<String, String> map : options) {
            final LinearLayout linearLayout2 = new LinearLayout(this.activity);

            linearLayout2.setOrientation(1);
            final TextView textView2 = new TextView(this.activity);

            textView2.setText((CharSequence)map.get("label"));

            textView2.setTextSize(0, 24.0f * this.density);
            textView2.setGravity(17);

            textView2.setTextColor(-14540254);

            textView2.setPadding(this.dp(12), this.dp(14), this.dp(12), this.dp(14));

            textView2.setBackgroundColor(-526345);

            textView2.setFocusable(true);

            textView2.setClickable(true);
            final StringBuilder sb = new StringBuilder();
            sb.append(map.get("label"));
            sb.append("\u3002");
            sb.append(map.get("detail"));

            // The description is the label, a separator character, then the detail, giving screen
            // readers more than the visible text.
            textView2.setContentDescription(sb.toString());
            textView2.setOnClickListener(new ViewClickDispatcher(1, this, map));
            linearLayout2.addView(textView2, new LinearLayout.LayoutParams(-1, -2));
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.bottomMargin = this.dp(8);
            linearLayout.addView(linearLayout2, layoutParams2);
        }
        this.scroll.addView(linearLayout);
        final GradientDrawable background = new GradientDrawable();

        background.setColor(-11245971);

        background.setCornerRadius(0.0f);
        this.scroll.setBackground(background);

        // Value 4 is INVISIBLE, so the panel keeps its layout space but is not drawn.
        this.scroll.setVisibility(4);
        // Gravity 80 is BOTTOM. With equal side and bottom margins, this pins the panel to the
        // popup's bottom edge.
        final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, this.dp(300), 80);
        layoutParams3.leftMargin = this.dp(18);
        layoutParams3.rightMargin = this.dp(18);
        layoutParams3.bottomMargin = this.dp(18);
        this.root.addView(this.scroll, layoutParams3);

        // Posted last, once the whole view tree exists.
        this.handler.postDelayed(this.delayedTask, delayMillis);
    }
    /**
     * Truncates toward zero. For example, density 1.8 turns 18 into 32.4, which becomes 32.
     */
    public final int dp(final int n) {
        return (int)(n * this.density);
    }
}
