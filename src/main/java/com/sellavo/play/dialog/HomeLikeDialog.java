/*
 * Shows a popup at 80% of device width with one number string from the constructor; confirm only
 * dismisses it.
 */
package com.sellavo.play.dialog;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.DialogHomeLikeBinding;

public class HomeLikeDialog extends BaseDialog<DialogHomeLikeBinding> {

    /**
     * Stays null when the no-argument constructor is used, and then null is passed to the text
     * view.
     */
    private String num;

    public HomeLikeDialog() {
    }

    @Override
    protected void initViews() {
        binding.num.setText(num);
        binding.confirm.setOnClickListener((v) -> onConfirmClick(v));
    }

    public HomeLikeDialog(String num) {
        this.num = num;
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        // The width is truncated to an int, so a 1080 px wide device gives 864.
        return (int) (PhoneUtils.getDeviceWidth() * 0.8f);
    }
}
