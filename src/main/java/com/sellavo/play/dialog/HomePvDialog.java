/*
 * Shows a popup at 80% of device width with a total and a second number, both passed as strings to
 * the constructor; confirm only dismisses it.
 */
package com.sellavo.play.dialog;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.DialogHomePvBinding;

public class HomePvDialog extends BaseDialog<DialogHomePvBinding> {

    /**
     * Both stay null when the no-argument constructor is used.
     */
    private String totalNum, num;

    public HomePvDialog() {
    }

    @Override
    protected void initViews() {
        binding.totalNum.setText(totalNum);
        binding.num.setText(num);
        binding.confirm.setOnClickListener((v) -> onConfirmClick(v));
    }

    public HomePvDialog(String totalNum, String num) {
        this.totalNum = totalNum;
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
