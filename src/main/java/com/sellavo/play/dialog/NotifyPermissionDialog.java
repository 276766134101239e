/*
 * Asks the user to allow notifications. Allow logs the notification_click_open event, opens the
 * system notification settings with the application context and then dismisses, while close only
 * dismisses.
 */
package com.sellavo.play.dialog;

import app.common.AppPackageUtils;
import app.common.Analytics;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.databinding.DialogNotifyPermissionBinding;

public class NotifyPermissionDialog extends BaseDialog<DialogNotifyPermissionBinding> {

    @Override
    protected void initViews() {
        binding.close.setOnClickListener(this::onCloseClick);
        binding.allow.setOnClickListener(this::onAllowClick);
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private void onAllowClick(View v) {
        Analytics.onEvent("notification_click_open");
        AppPackageUtils.startNotifySetting(ContextUtils.getContext());
        dismissDialog();
    }
}
