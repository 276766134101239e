/*
 * Full-size dialog that shows a payment outcome and drives every view from PayResult.isSucceed:
 * the icon, the title, the tip and which of the two buttons is visible. The result and tracking
 * key live in fields set by the two-argument constructor and are also written to the arguments, so
 * after recreation through the no-argument constructor initViews rebuilds them from the bundle.
 * Either button logs an analytics event tagged with the tracking key and then dismisses the
 * dialog.
 */
package com.sellavo.play.ui.pay.result;

import app.common.Analytics;

import android.os.Bundle;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogPaymentResultBinding;
import com.sellavo.play.model.entity.pay.PayResult;

public class PayResultFragment extends BaseDialog<DialogPaymentResultBinding> {

    private PayResult payResult;
    private String trackingKey;

    /**
     * Used when the fragment is recreated: initViews then reads the result and tracking key back
     * from the arguments.
     */
    public PayResultFragment() {
    }

    /**
     * Only the success flag and the tracking key go into the arguments; the result must be
     * non-null, since isSucceed is called on it here.
     */
    public PayResultFragment(PayResult payResult, String trackingKey) {
        this.payResult = payResult;
        this.trackingKey = trackingKey;
        Bundle args = new Bundle();
        args.putBoolean("succeed", payResult.isSucceed());
        args.putString("trackingKey", trackingKey);
        setArguments(args);
    }

    @Override
    protected void initViews() {
        // Only the outcome is shown, so the game id is not kept.
        if (payResult == null && getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent, so arguments without
            // "succeed" show the failed layout.
            payResult = new PayResult(0, getArguments().getBoolean("succeed"));
            trackingKey = getArguments().getString("trackingKey");
        }
        // With neither a constructed result nor arguments, the views keep their layout defaults
        // and no click listeners are attached.
        if (payResult == null) {
            return;
        }
        binding.buyResultImg.setImageResource(payResult.isSucceed() ? R.drawable.ic_buy_succeed : R.drawable.ic_buy_failed);
        binding.buyResult.setText(payResult.isSucceed() ? R.string.buy_succeed : R.string.buy_failed);
        // The label is set on both outcomes, though the button is hidden when the purchase
        // succeeded.
        binding.otherBtn.setText(payResult.isSucceed() ? R.string.look_order : R.string.return_look_game);
        binding.buyResultTip.setVisibility(payResult.isSucceed() ? View.VISIBLE : View.GONE);
        binding.goDownload.setVisibility(payResult.isSucceed() ? View.VISIBLE : View.GONE);
        // On success only the download button is shown; on failure only the other button, which
        // returns to the game.
        if (payResult.isSucceed()) {
            binding.otherBtn.setVisibility(View.GONE);
            binding.goDownload.setVisibility(View.VISIBLE);
        } else {
            binding.otherBtn.setVisibility(View.VISIBLE);
            binding.goDownload.setVisibility(View.GONE);
        }

        binding.otherBtn.setOnClickListener(v -> onFailBackClick(v));
        binding.goDownload.setOnClickListener(v -> onDownloadClick(v));
    }

    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        return -1;
    }

    private void onDownloadClick(View view) {
        // Logs the event with the tracking key from the constructor or the restored arguments,
        // which may be null, and then closes the dialog.
        Analytics.trackEvent("payresult_succ_gotoDownload_x", trackingKey);
        dismiss();
    }

    private void onFailBackClick(View view) {
        Analytics.trackEvent("payresult_fail_back_x", trackingKey);
        dismiss();
    }
}
