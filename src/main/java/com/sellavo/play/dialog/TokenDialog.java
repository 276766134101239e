/*
 * Shows a token text and an optional image taken from a DialogBean.DialogInfo, and empties the
 * clipboard while it sets up its views. Look dismisses the dialog and then opens the action
 * carried by the info, while close only dismisses. initViews reads info, so the dialog needs the
 * constructor that takes it.
 */
package com.sellavo.play.dialog;

import app.action.ActionDispatcher;

import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.DialogTokenBinding;
import com.sellavo.play.model.entity.DialogBean;

public class TokenDialog extends BaseDialog<DialogTokenBinding> {

    private DialogBean.DialogInfo info;

    public TokenDialog() {
    }

    public TokenDialog(DialogBean.DialogInfo info) {
        this.info = info;
    }

    @Override
    protected void initViews() {
        binding.token.setText(info.getTokenContent());
        // TextUtils.isEmpty is true for both null and "", so either one hides the image with GONE
        // and frees its layout space.
        if (TextUtils.isEmpty(info.getImage())) {
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.VISIBLE);
            ImageUtils.show(binding.image, info.getImage());
        }
        binding.look.setOnClickListener(this::onLookClick);
        // Clear the clipboard once the token has been read
        ClipboardUtils.setText(ContextUtils.getContext(), "");
        binding.close.setOnClickListener(this::onCloseClick);
    }

    private void onLookClick(View v) {
        // The dialog is dismissed before the action is opened.
        dismiss();
        ActionDispatcher.openAction(info.getActionBean());
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
