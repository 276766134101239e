/*
 * Shows the account-and-security screen. The view model loads the account's safety info, and an
 * observer writes the account id, login way and bound phone into the binding. Tapping the phone
 * row leads to one of three outcomes: the bind-phone screen, a toast, or a confirm dialog whose
 * body comes from buildUnbindMessage. When the view model reports a successful unbind, the cached
 * mobile is cleared so the next tap goes to binding. EventBus events either close the screen or
 * copy a newly bound phone into the stored login account, and ten quick taps on the account id
 * upload logs.
 */
package com.sellavo.play.ui.settings.account;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.databinding.ActivitySettingsAccountBinding;
import com.sellavo.play.model.entity.AccountSafeInfo;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity;
import com.hjq.toast.ToastUtils;

import app.event.ActivityCloseEvent;
import app.event.PhoneBindEvent;

import app.navigation.Navigator;

import org.greenrobot.eventbus.ThreadMode;

import span.ClickableSpanItem;
import span.SpannableBuilder;

import user.UserManager;

/**
 * The route path is the same string AccountSecurityRouter builds, which is how router navigation
 * reaches this activity.
 */
@Route(name = "账号与安全", path = "/app/settings/account")
public class AccountSecurityActivity
        extends AccountSecurityBaseActivity<AccountSecurityViewModel, ActivitySettingsAccountBinding, ToolbarGrayBinding> {

    /**
     * Ten taps on the account id within clickIntervalMillis trigger a log upload; clickTimes holds
     * the uptimes of the latest ten taps, oldest first.
     */
    private final int logClickCount = 10;
    private long[] clickTimes = new long[logClickCount];
    private final long clickIntervalMillis = 10 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onResume repeats this load, so the info is refreshed each time the screen returns to the
        // foreground, for example after the bind-phone screen closes.
        viewModel.loadAccountSafeInfo();
        viewModel.getAccountSafeInfo().observe(this, this::bindAccountInfo);

        binding.accountIdContainer.setOnClickListener(this::onAccountIdClicked);
        binding.phoneView.setOnClickListener(this::showPhoneDialog);
        binding.closeAccountView.setOnClickListener(AccountSecurityActivity::onCloseAccountClicked);
        viewModel.getUnbindSuccess().observe(this, this::updateUnbindState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Only close events of type 2 finish this screen; any other type is ignored.
        if (event.getType() == 2) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadAccountSafeInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindEvent event) {
        // 同步更新登录账号
        if (UserManager.getInstance().isLogin()) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // The stored login account is replaced by the newly bound phone only when the login
            // way is 1 and the phone differs from it.
            if (userInfo.getLoginWay() == 1) {
                String phone = event.getPhone();
                if (!phone.equals(userInfo.getLoginAccount())) {
                    UserManager.getInstance().setLoginAccount(phone);
                }
            }
        }
    }

    private void showPhoneDialog(View view) {
        AccountSafeInfo accountSafeInfo = viewModel.getAccountSafeInfo().getValue();
        // Taps do nothing until a load has delivered info.
        if (accountSafeInfo == null) return;

        // An empty mobile means no phone is bound, so the tap goes straight to the bind-phone
        // screen with no dialog.
        if (TextUtils.isEmpty(accountSafeInfo.getMobile())) {
            navigateToBindPhone();
            return;
        }

        AccountSafeInfo.BindInfo bindInfo = accountSafeInfo.getBindInfo();
        // When no changes remain, a toast chosen by the bind type is shown instead of the dialog.
        if (bindInfo.getRemain() == 0) {
            if (bindInfo.getType() == 1) {
                ToastUtils.show(getString(R.string.account_security_toast1));
            } else {
                ToastUtils.show(getString(R.string.account_security_toast2));
            }
            return;
        }

        SimpleDialog dialog = new SimpleDialog();
        // Type 1 offers rebinding through the bind-phone screen; any other type offers unbinding
        // through the view model.
        if (bindInfo.getType() == 1) {
            dialog.setTitle(R.string.account_security_update_bind_dialog_title);
            dialog.setLeftText(R.string.cancel);
            dialog.setRightButton(R.string.account_security_update_bind_dialog_right_btn_text, AccountSecurityActivity::navigateToBindPhone);
        } else {
            dialog.setTitle(R.string.account_security_cancel_bind_dialog_title);
            dialog.setLeftText(R.string.cancel);
            dialog.setRightButton(R.string.account_security_cancel_bind_dialog_right_btn_text, this::unbindPhone);
        }
        dialog.setContent(buildUnbindMessage(bindInfo.getType(), accountSafeInfo.getMobile(), bindInfo.getRemain()));
        dialog.show();
    }

    private void updateUnbindState(Boolean unbindSuccess) {
        // Clearing the mobile on the cached info makes the next showPhoneDialog call take the
        // empty-mobile branch to binding, without waiting for a reload.
        if (unbindSuccess) {
            viewModel.getAccountSafeInfo().getValue().setMobile(null);
            binding.phone.setText(getString(R.string.account_security_unbind));
        }
    }

    /**
     * Builds the dialog body. It starts with a line showing the current phone, highlighted in
     * primary_dark without underline, followed by a tip picked by type and remaining count. When
     * exactly one change remains, the count is formatted into the tip and highlighted as well; any
     * other count gets fixed text with no number. For example, type 1 with remain 1 yields tip4
     * with a highlighted "1", while type 1 with remain 3 yields tip3.
     */
    private CharSequence buildUnbindMessage(int type, String phone, int unbindRemain) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableBuilder.create(this, getString(R.string.dialog_unbind_phone_current, phone))
                .append(new ClickableSpanItem(phone).setColor(resolveColor(R.color.primary_dark)).setUnderline(false)).build());
        if (type == 1) {
            if (unbindRemain == 1) {
                builder.append(SpannableBuilder.create(this, getString(R.string.dialog_unbind_phone_tip4, unbindRemain))
                        .append(new ClickableSpanItem(String.valueOf(unbindRemain)).setColor(resolveColor(R.color.primary_dark)).setUnderline(false)).build());
            } else {
                builder.append(getString(R.string.dialog_unbind_phone_tip3));
            }
        } else {
            if (unbindRemain == 1) {
                builder.append(SpannableBuilder.create(this, getString(R.string.dialog_unbind_phone_tip2, unbindRemain))
                        .append(new ClickableSpanItem(String.valueOf(unbindRemain)).setColor(resolveColor(R.color.primary_dark)).setUnderline(false)).build());
            } else {
                builder.append(getString(R.string.dialog_unbind_phone_tip1));
            }
        }
        return builder;
    }

    private void bindAccountInfo(AccountSafeInfo safeInfo) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();

        // 设置账号
        binding.accountId.setText(safeInfo.getUserId());
        // 设置登录账号
        binding.loginWay.setIcon(UserManager.getInstance().getLoginWayIcon(userInfo.getLoginWay()));
        // The login account comes from UserManager rather than from the loaded info, so an update
        // made by the PhoneBindEvent handler shows here on the next bind.
        binding.loginWay.setText(userInfo.getLoginAccount());
        // 设置绑定手机号码
        if (!TextUtils.isEmpty(safeInfo.getMobile())) {
            binding.phone.setText(safeInfo.getMobile());
        } else {
            binding.phone.setText(getString(R.string.account_security_unbind));
        }
    }

    /**
     * Each tap shifts the history left, dropping the oldest entry, and stores the current uptime
     * at the end. The upload fires when the oldest of the ten stored taps is at most 10 000 ms
     * old. For example, with taps at 100 s through 109 s, at the tenth tap clickTimes[0] is 100
     * 000 and now minus 10 000 is 99 000, so the upload runs. The history is then reset to zeros,
     * so ten fresh taps are needed.
     */
    private void onAccountIdClicked(View v) {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] >= SystemClock.uptimeMillis() - clickIntervalMillis) {
            viewModel.uploadLog();
            ToastUtils.show(getString(R.string.account_security_upload_log_success));
            clickTimes = new long[logClickCount];
        }
    }

    /**
     * Static so it can serve both as a direct call and, through a method reference, as the
     * dialog's button action.
     */
    private static void navigateToBindPhone() {
        BindPhoneActivity.restart(false);
    }

    private void unbindPhone() {
        viewModel.unbindPhone();
    }

    private static void onCloseAccountClicked(View view) {
        Navigator.openAccountClose();
    }
}
