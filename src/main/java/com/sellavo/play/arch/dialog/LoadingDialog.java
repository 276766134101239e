/*
 * Shows a small loading dialog: an optional message under a Lottie animation, on a transparent,
 * undimmed window sized to its content. The message has to be set before the first onResume,
 * because BaseDialog runs initViews only once. Each onResume after that only reapplies the window
 * settings.
 */
package com.sellavo.play.arch.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sellavo.play.arch.databinding.DialogLoadingBinding;

import java.util.Objects;

@SuppressWarnings("unused")
public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    /**
     * Read once in initViews. Changing it after the dialog has first resumed does not update the
     * text, and an empty or null value leaves the layout's own text.
     */
    private CharSequence message;

    @Override protected void initViews() {
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }
        // The animation is started once, in the same one-time setup.
        binding.lottieAnimationView.playAnimation();
    }

    @Override public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);

            // Runs after super.onResume(), so this replaces the base class's width and height.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);

            // A dimAmount of 0 leaves the screen behind the dialog undimmed; the change takes
            // effect through setAttributes.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Whether the dialog is currently on screen (same as isShowing).
     */
    public boolean isActive() {
        return isShowing();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
