/*
 * Shows a two-button confirmation with custom text. The setters only store the content, the button
 * labels and the callbacks, and initViews copies them into the views, so the setters must be
 * called before the dialog builds its views. Each button runs its own callback and then dismisses.
 * Close dismisses without running either callback.
 */
package com.sellavo.play.dialog;

import app.events.ActionCallback;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogMessageClearBinding;

public class MessageClearDialog extends BaseDialog<DialogMessageClearBinding> {

    private CharSequence contentText;
    private CharSequence leftText;
    private ActionCallback leftCallback;
    private CharSequence rightText;
    private ActionCallback rightCallback;

    @Override
    protected void initViews() {
        binding.close.setOnClickListener(this::onCloseClick);
        binding.content.setText(contentText);
        binding.leftButton.setText(leftText);
        binding.leftButton.setOnClickListener(this::onLeftClick);
        binding.rightButton.setText(rightText);
        binding.rightButton.setOnClickListener(this::onRightClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onLeftClick(View v) {
        // The callback is invoked without a null check, so setLeftButton must have supplied one.
        leftCallback.onCallback();
        dismiss();
    }

    private void onRightClick(View v) {
        rightCallback.onCallback();
        dismiss();
    }

    public void setContent(CharSequence content) {
        this.contentText = content;
    }

    /**
     * A label and its callback are always set as a pair.
     */
    public void setLeftButton(CharSequence text, ActionCallback callback) {
        leftText = text;
        leftCallback = callback;
    }

    public void setRightButton(CharSequence text, ActionCallback callback) {
        rightText = text;
        rightCallback = callback;
    }
}
