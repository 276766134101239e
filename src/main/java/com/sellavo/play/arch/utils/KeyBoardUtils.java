package com.sellavo.play.arch.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard of whatever view has the focus in the activity; nothing when no view
     * has it.
     */
    public static void close(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        hideSoftInputFromWindow(focus);
    }

    public static void close(View view) {
        hideSoftInputFromWindow(view);
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void open(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Like {@link #open(View)}, for a screen that opens with the input field; the keyboard is
     * asked for once the view is laid out, as it is ignored before the window has the focus.
     */
    public static void openKeybord(View view, Context context) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        view.post(() -> {
            InputMethodManager manager = manager(context);
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void closeKeybord(View view, Context context) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(context);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
