/*
 * Builds a bottom-anchored popup that lists the given difficulty options, then schedules a delayed
 * task on the main thread. Every size goes through dp, scaled by a density taken from screen width
 * divided by 600. Each option option supplies a label shown on a clickable row and a detail joined
 * into that row's accessibility description. Clicks go to a ViewClickDispatcher that holds this
 * popup and the row's option. The scroll panel starts invisible, and the constructor does not show
 * the popup.
 */
package app.valtaza.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.shim.TaskRunnable;
import ui.DismissCallback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
        final int panelHeight = this.dp(300);
        final int panelMargin = this.dp(18);
        // Width is MATCH_PARENT. Height is the 300-unit panel plus its 18-unit bottom margin, so
        // the panel fits exactly. The popup is not focusable.
        this.popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, panelHeight + panelMargin, false);

        // A transparent background leaves only the scroll panel's own fill visible.
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.popup.setOutsideTouchable(false);

        // The popup does not interact with the soft keyboard.
        this.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        this.delayedTask = new TaskRunnable(this, 11);

        final LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        content.setPadding(this.dp(20), this.dp(18), this.dp(20), this.dp(20));
        final TextView title = new TextView(activity);
        title.setText("\u9009\u62e9\u672c\u96c6\u96be\u5ea6");

        // Pixel units, so text size follows the width-based density rather than the user's
        // font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.0f * this.density);
        title.setGravity(Gravity.CENTER);

        title.setTextColor(Color.WHITE);

        title.setPadding(0, 0, 0, this.dp(12));
        content.addView(title);
        // Rows appear in list order, and an empty list leaves only the title. A missing "label"
        // key shows as empty text but is appended as "null" in the description.
        for (final Map<String, String> option : options) {
            final LinearLayout row = new LinearLayout(this.activity);

            row.setOrientation(LinearLayout.VERTICAL);
            final TextView rowLabel = new TextView(this.activity);

            rowLabel.setText(option.get("label"));

            rowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24.0f * this.density);
            rowLabel.setGravity(Gravity.CENTER);

            rowLabel.setTextColor(-14540254);

            rowLabel.setPadding(this.dp(12), this.dp(14), this.dp(12), this.dp(14));

            rowLabel.setBackgroundColor(-526345);

            rowLabel.setFocusable(true);

            rowLabel.setClickable(true);
            final StringBuilder description = new StringBuilder();
            description.append(option.get("label"));
            description.append("\u3002");
            description.append(option.get("detail"));

            // The description is the label, a separator character, then the detail, giving screen
            // readers more than the visible text.
            rowLabel.setContentDescription(description.toString());
            rowLabel.setOnClickListener(new ViewClickDispatcher(1, this, option));
            row.addView(rowLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = this.dp(8);
            content.addView(row, rowParams);
        }
        this.scroll.addView(content);
        final GradientDrawable background = new GradientDrawable();

        background.setColor(-11245971);

        background.setCornerRadius(0.0f);
        this.scroll.setBackground(background);

        // The panel keeps its layout space but is not drawn.
        this.scroll.setVisibility(View.INVISIBLE);
        // With equal side and bottom margins, this pins the panel to the popup's bottom edge.
        final FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.dp(300), Gravity.BOTTOM);
        panelParams.leftMargin = this.dp(18);
        panelParams.rightMargin = this.dp(18);
        panelParams.bottomMargin = this.dp(18);
        this.root.addView(this.scroll, panelParams);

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
