/*
 * Shows the last-login account next to the currently signed-in one, each with avatar, nickname and
 * login-way icon; confirm only dismisses. Width is 80% of the device.
 */
package com.sellavo.play.dialog;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.DialogLastLoginBinding;
import com.sellavo.play.model.entity.BaseUserInfo;
import com.sellavo.play.model.entity.LoginInfo;
import com.sellavo.play.model.entity.UserInfo;

import user.UserManager;

public class LastLoginDialog extends BaseDialog<DialogLastLoginBinding> {

    /**
     * Null with the no-argument constructor, in which case the last-account row keeps its layout
     * defaults.
     */
    private LoginInfo lastLogin;

    public LastLoginDialog() {
    }

    @Override
    protected void initViews() {
        binding.confirm.setOnClickListener((v) -> onConfirmClick(v));

        BaseUserInfo lastInfo = lastLogin;
        if (lastInfo != null) {
            ImageUtils.show(binding.lastAccountAvatar, lastInfo.getAvatar());
            binding.lastAccountNickname.setText(lastLogin.getNickname());
            binding.lastAccountPlatformIcon.setImageResource(UserManager.getInstance().getLoginWayIcon(lastLogin.getLoginWay()));
        }

        // The current account comes from UserManager; when it returns null, that row keeps its
        // layout defaults.
        UserInfo info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            ImageUtils.show(binding.currentAccountAvatar, info.getAvatar());
            binding.currentAccountNickname.setText(info.getNickname());
            binding.currentAccountPlatformIcon.setImageResource(UserManager.getInstance().getLoginWayIcon(info.getLoginWay()));
        }
    }

    public LastLoginDialog(LoginInfo lastLogin) {
        this.lastLogin = lastLogin;
    }

    private void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    protected int getDialogWidth() {
        return (int) (PhoneUtils.getDeviceWidth() * 0.8f);
    }
}
