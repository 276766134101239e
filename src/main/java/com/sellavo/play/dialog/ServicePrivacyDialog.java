/*
 * Shows a title and HTML content whose links are clickable. The dialog can't be dismissed by
 * touching outside it or by going back, so the user must pick confirm or cancel. Confirm calls
 * onAgree and then dismisses, and cancel dismisses first and then calls onDecline. The callback is
 * optional.
 */
package com.sellavo.play.dialog;

import app.richtext.LinkClickSpan;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogServicePrivacyBinding;

import app.callback.PrivacyCallback;

public class ServicePrivacyDialog extends BaseDialog<DialogServicePrivacyBinding> {

    private CharSequence title;
    private CharSequence content;
    private PrivacyCallback callback;

    @Override
    protected void initViews() {
        binding.title.setText(title);
        // content is turned into a String here with no null check, so setContent must be called
        // before the views are created.
        binding.content.setText(LinkClickSpan.parseHtml(content.toString()));
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setHighlightColor(Color.TRANSPARENT);
        binding.confirm.setOnClickListener(this::onConfirmClick);
        binding.cancel.setOnClickListener(this::onCancelClick);
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        setCancelOnTouchOutside(false);
        setCancelable(false);
    }

    public void setCallback(PrivacyCallback callback) {
        this.callback = callback;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    private void onConfirmClick(View v) {
        if (callback != null) {
            callback.onAgree();
        }
        dismissDialog();
    }

    private void onCancelClick(View v) {
        // The order is the reverse of confirm, because the dialog is already dismissed when
        // onDecline runs.
        dismissDialog();
        if (callback != null) {
            callback.onDecline();
        }
    }
}
