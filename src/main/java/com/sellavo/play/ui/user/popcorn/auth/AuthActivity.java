/*
 * Lets the signed-in app user bind a HykbSdk account, showing the SDK account and the app account
 * side by side. On creation it initializes the SDK and logs in only when no SDK user is cached,
 * closing the screen if that login fails. Each resume re-reads the cached user into both labels.
 * Switch account always starts a fresh SDK login. Bind goes to the view model, and a true bound
 * result also starts a fresh login. Destroy logs the SDK out.
 */
package com.sellavo.play.ui.user.popcorn.auth;

import android.os.Bundle;
import android.view.View;

import app.common.ClickThrottle;
import app.login.HykbSdk;
import app.listener.InitCallback;
import user.UserManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.databinding.ActivityAuthBinding;
import com.hjq.toast.ToastUtils;
import com.m3839.sdk.login.bean.HykbUser;

import java.util.Locale;

@Route(path = "/app/kbauth", name = "快爆授權綁定")
public class AuthActivity extends AuthActivityBase<AuthViewModel, ActivityAuthBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.toolbar.setBackgroundColor(resolveColor(R.color.gray_bg));

        binding.switchAccount.setOnClickListener(this::onSwitchAccountClicked);
        binding.bind.setOnClickListener(this::onBindClicked);

        // The third argument is 1 when the activity is portrait-only and 0 otherwise.
        HykbSdk.init(this, "24827", isPortraitOnly() ? 1 : 0, new InitCallback() {
            @Override
            public void onInitSuccess(HykbUser hykbUser) {
                // A null user means nothing is cached, so an interactive login runs. On failure it
                // shows auth_bind_fail and finishes the activity.
                if (hykbUser == null) {
                    HykbSdk.login(AuthActivity.this, (success, code, user) -> {
                        if (success) {
                            logger.info("SDK登录成功：" + JsonUtils.object2json(user));
                            refreshUserInfo();
                            return;
                        }
                        ToastUtils.show(R.string.auth_bind_fail);
                        finish();
                    });
                } else {
                    refreshUserInfo();
                }
                logger.info("SDK初始化成功：" + JsonUtils.object2json(hykbUser));
            }

            @Override
            public void onInitError(int code, String message) {
                logger.info("SDK初始化错误：" + code + "," + message);
            }

            @Override
            public void onSwitchUser(boolean success, int code, HykbUser user) {
                logger.info("SDK切换用户：" + JsonUtils.object2json(user));
            }
        });
        // The observer is tied to this activity as owner, so results stop arriving once it is
        // destroyed.
        viewModel.getBound().observe(this, this::onLoginResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HykbSdk.logout();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    private void onLoginResult(Boolean success) {
        if (!success) return;
        startSdkLogin();
    }

    private void refreshUserInfo() {
        HykbUser user = HykbSdk.buildCachedUser();
        // With no cached user, the labels keep their old text and only a warning is logged.
        if (user == null) {
            logger.warn("没有授权成功，获取不到用户信息");
            return;
        }
        // Example: nick Ann with SDK id 42 reads Ann(ID42). %s accepts any id type, while the app
        // line's %d needs an integer id and formats under the default locale.
        binding.outNickname.setText(String.format("%s(ID%s)", user.getNick(), user.getUserId()));
        binding.intoNickname.setText(
                String.format(
                        Locale.getDefault(),
                        "%s(ID%d)",
                        UserManager.getInstance().getNickname(),
                        UserManager.getInstance().getUserId()
                )
        );
    }

    private void onSwitchAccountClicked(View view) {
        startSdkLogin();
    }

    private void onBindClicked(View view) {
        // When ClickThrottle reports a rapid click the tap is ignored, so repeated presses do not
        // each call bind.
        if (ClickThrottle.isRapidClick()) return;
        viewModel.bind();
    }

    /**
     * Unlike onCreate, this always calls loginWithCallback after init, whether or not a user is
     * cached. A failure only shows auth_account_un_switch and leaves the screen open.
     */
    private void startSdkLogin() {
        HykbSdk.init(this, "24827", isPortraitOnly() ? 1 : 0, new InitCallback() {
            @Override
            public void onInitSuccess(HykbUser hykbUser) {
                HykbSdk.loginWithCallback(AuthActivity.this, (success, code, user) -> {
                    if (success) {
                        refreshUserInfo();
                        return;
                    }
                    ToastUtils.show(R.string.auth_account_un_switch);
                });
                logger.info("SDK初始化成功：" + JsonUtils.object2json(hykbUser));
            }

            @Override
            public void onInitError(int code, String message) {
                logger.info("SDK初始化错误：" + code + "," + message);
            }

            @Override
            public void onSwitchUser(boolean success, int code, HykbUser user) {
                logger.info("SDK切换用户：" + JsonUtils.object2json(user));
            }
        });
    }
}
