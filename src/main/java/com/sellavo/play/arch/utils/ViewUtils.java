package com.sellavo.play.arch.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Helpers for screens drawn under a transparent status bar, and the spin of refresh icons.
 */
public class ViewUtils {

    private static final long DEFAULT_ROTATE_DURATION = 1000;

    /**
     * Moves the view's content below the status bar: its top padding grows by the bar's height,
     * and a fixed height grows as much, so the content keeps its room (a wrap_content height
     * takes the padding in by itself).
     */
    public static void setPaddingSmart(View view) {
        int statusBarHeight = PhoneUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Makes the view taller by the status bar's height. A height set by the layout
     * (wrap_content or match_parent) is only known after layout, so it is grown then.
     */
    public static void setHeightSmart(View view) {
        int statusBarHeight = PhoneUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        } else {
            view.post(() -> {
                lp.height = view.getHeight() + statusBarHeight;
                view.setLayoutParams(lp);
            });
        }
    }

    /**
     * One turn around the view's centre in a second.
     */
    public static Animation getRotateAnimation() {
        return getRotateAnimation(DEFAULT_ROTATE_DURATION);
    }

    public static Animation getRotateAnimation(long durationMillis) {
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(durationMillis);
        // A steady speed, so the icon does not seem to stick at the start and end of the turn.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
