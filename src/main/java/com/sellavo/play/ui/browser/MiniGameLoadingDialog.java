/*
 * Full-screen loading dialog that shows the game icon, title, an animation and a close button
 * while the mini-game page loads. Icon and title set before show are applied in initViews, and
 * updateInfo changes them later. Touch can't cancel it. Both the close button and the back key
 * close the browser when the host is MiniGameBrowserActivity, and finish any other host.
 */
package com.sellavo.play.ui.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.DialogLoadingMiniBinding;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;

import java.util.Objects;

public class MiniGameLoadingDialog extends BaseDialog<DialogLoadingMiniBinding> {
    /**
     * Values set before show are applied by initViews. Later changes go through updateInfo
     * instead.
     */
    private String iconUrl;
    private CharSequence titleText;

    @Override
    protected void initViews() {
        // Empty values leave the layout's own icon and title in place.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.show(binding.icon, iconUrl);
        }
        if (!TextUtils.isEmpty(titleText)) {
            binding.title.setText(titleText);
        }
        binding.lottieAnimationView.playAnimation();
        binding.lottieAnimationView.setSpeed(0.9f);
        binding.close.setOnClickListener(this::onCloseClicked);
        // Not cancelable; the key listener below handles back itself.
        setCancelable(false);
        setCancelOnTouchOutside(false);
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.setOnKeyListener(this::onKeyBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull fails at once if the fragment has no dialog. The window is then made full
        // size with a white background and dimAmount 1.
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(ResUtils.getColor(R.color.white_bg)));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 1F;
            window.setAttributes(wlp);
        }
    }

    /**
     * Uses the binding directly, so it must run only while the dialog's views exist;
     * MiniGameBrowserActivity checks isShowing first. Empty values are skipped.
     */
    public void updateInfo(String title, String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.show(binding.icon, iconUrl);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Rect rect = new Rect();
        Dialog dialog = getDialog();
        dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // In landscape, content shifts left by half the visible frame's top offset and down 40 dp.
        // For example, a rect.top of 80 px gives an X shift of -40 px. In portrait the X shift is
        // reset to 0 and the Y shift is 32 dp.
        Float transY = new Float(rect.top * -0.5);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.icon.setTranslationX(transY);
            binding.title.setTranslationX(transY);
            binding.lottieAnimationView.setTranslationX(transY);
            binding.icon.setTranslationY(DensityUtils.dp2px(40));
            binding.title.setTranslationY(DensityUtils.dp2px(40));
            binding.lottieAnimationView.setTranslationY(DensityUtils.dp2px(40));
        }else {
            binding.icon.setTranslationX(0);
            binding.title.setTranslationX(0);
            binding.lottieAnimationView.setTranslationX(0);
            binding.icon.setTranslationY(DensityUtils.dp2px(32));
            binding.title.setTranslationY(DensityUtils.dp2px(32));
            binding.lottieAnimationView.setTranslationY(DensityUtils.dp2px(32));
        }
    }

    /**
     * Closing through the activity also reverts the proxy and destroys the WebView.
     */
    private void onCloseClicked(View v) {
        Activity activity = requireActivity();
        if (activity instanceof MiniGameBrowserActivity) {
            ((MiniGameBrowserActivity) activity).closeBrowser();
        } else {
            activity.finish();
        }
    }

    /**
     * Back is consumed and closes the host, while other keys fall through to the default handling.
     */
    private boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity activity = requireActivity();
            if (activity instanceof MiniGameBrowserActivity) {
                ((MiniGameBrowserActivity) activity).closeBrowser();
            } else {
                activity.finish();
            }
            return true;
        }
        return false;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialogTheme;
    }
}
