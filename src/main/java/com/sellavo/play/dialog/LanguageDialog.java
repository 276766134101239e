/*
 * Shows a language prompt. Tapping the image or the content view opens the language settings
 * through Navigator and closes the dialog. The close button or a tap on dialogContent only closes
 * it. Every path closes with dismissAllowingStateLoss, and isOutsideCancelable returns true, so a
 * touch outside also cancels it.
 */
package com.sellavo.play.dialog;

import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogLanguageBinding;

import app.navigation.Navigator;

/**
 * 语言选择对话框
 */

public class LanguageDialog extends BaseDialog<DialogLanguageBinding> {

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onImageClick(View view) {
        Navigator.openLanguageSettings();
        dismissAllowingStateLoss();
    }

    private void onContentClick(View view) {
        Navigator.openLanguageSettings();
        dismissAllowingStateLoss();
    }

    private void onContentBodyClick(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public int getTheme() {
        return R.style.LanguageDialogTheme;
    }

    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }

    @Override
    protected void initViews() {
        // dialogContent gets its own dismissing listener, so a tap on its background closes the
        // dialog just as the close button does.
        binding.dialogContent.setOnClickListener(this::onContentBodyClick);
        binding.close.setOnClickListener(this::onCloseClick);
        binding.image.setOnClickListener(this::onImageClick);
        binding.content.setOnClickListener(this::onContentClick);
    }
}
