/*
 * Shows a fixed-size, white, rounded-corner dialog with a "调试模式" title and two buttons, "取消" and
 * "开启". Clicks go to an optional DebugModeSelectListener, which receives the dialog itself.
 * onCreate builds the content and then sizes and styles the window. The two buttons get pressed
 * and default backgrounds from createButtonBackground.
 */
package cn.m4399.analy.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.m4399.analy.R;

public class DebugModeSelectDialog extends Dialog {

    /**
     * Null until setListener is called. While it is null, both buttons ignore clicks. Nothing in
     * this class dismisses the dialog, so closing it is left to the listener.
     */
    public DebugModeSelectListener listener;

    public interface DebugModeSelectListener {

        void onTrackEnable(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public DebugModeSelectDialog(Context context) {
        super(context);
    }

    /**
     * Must run after setContentView, because each findViewById call looks up ids from
     * analytics_debug_mode_dialog_content.
     */
    public final void initViews() {
        // 设置title
        TextView titleTextView = (TextView) findViewById(R.id.analytics_debug_mode_title);
        titleTextView.setText("调试模式");

        // 不开启按钮
        TextView cancelButton = (TextView) findViewById(R.id.analytics_debug_mode_cancel);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onCancel(DebugModeSelectDialog.this);
            }
        });

        // 开启按钮
        TextView enableButton = (TextView) findViewById(R.id.analytics_debug_mode_track);
        enableButton.setText("开启");
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onTrackEnable(DebugModeSelectDialog.this);
            }
        });

        // Each button gets its own drawable instance, so pressing one button does not change the
        // other's state.
        cancelButton
                .setBackground(
                        createButtonBackground());
        enableButton
                .setBackground(
                        createButtonBackground());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.analytics_debug_mode_dialog_content);
        initViews();
        Window window = getWindow();
        if (window != null) {
            // 设置 dialog 宽高
            WindowManager.LayoutParams lp = window.getAttributes();
            // Converts to pixels for the current screen. At density 2.0 the dialog is 540 by 320
            // px.
            lp.width = dp2px(getContext(), 270);
            lp.height = dp2px(getContext(), 160);
            window.setAttributes(lp);

            // 设置 dialog 背景
            GradientDrawable dialogGd = new GradientDrawable();
            dialogGd.setShape(GradientDrawable.RECTANGLE);
            dialogGd.setColor(Color.WHITE);
            dialogGd.setCornerRadius(dp2px(getContext(), 7));
            window.setBackgroundDrawable(dialogGd);
        }
    }

    /**
     * States are matched in the order they are added, and the empty state set matches everything.
     * The pressed entry must be added first, or it could never be chosen.
     */
    public final StateListDrawable createButtonBackground() {
        // 按下的状态
        GradientDrawable pressedGd = new GradientDrawable();
        pressedGd.setShape(GradientDrawable.RECTANGLE);
        pressedGd.setColor(Color.parseColor("#dddddd"));

        // 其他状态
        GradientDrawable defaultGd = new GradientDrawable();
        defaultGd.setShape(GradientDrawable.RECTANGLE);
        defaultGd.setColor(Color.WHITE);
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{android.R.attr.state_pressed}, pressedGd);
        s.addState(new int[0], defaultGd);
        return s;
    }

    public void setListener(DebugModeSelectListener listener) {
        this.listener = listener;
    }

    public final int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to nearest. For example, 7 dp at density 1.5 gives
        // 10.5 + 0.5 = 11 px.
        return (int) (dp * scale + 0.5f);
    }
}
