/*
 * Shows an authorization screen with a game's icon and name and the signed-in user, and reports
 * the outcome over EventBus. The auth button asks AppViewModel for SDK auth info for appId, and
 * handleAuthResult posts an AuthResultEvent. Change-user logs out and opens LoginActivity, and
 * cancel just finishes. resultSent records that an outcome was handled, so onDestroy posts
 * AuthCancelEvent only when neither path ran.
 */
package com.sellavo.play.ui.login.auto;

import app.common.ViewModelUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.user.SdkAuthInfo;
import com.sellavo.play.router.SchemeActivity;
import com.sellavo.play.ui.login.LoginActivity;

import app.event.AuthCancelEvent;
import app.event.AuthResultEvent;
import org.greenrobot.eventbus.EventBus;
import user.UserManager;

@Route(name = "授权页", path = "/app/login/auth")
public class LoginAuthActivity extends HiltBaseActivity {

    @Autowired(name = "appId", desc = "appId")
    String appId = "";
    @Autowired(name = "icon", desc = "图标url")
    String iconUrl = "";
    @Autowired(name = "name", desc = "游戏名称")
    String gameName = "";

    private boolean resultSent = false;

    /**
     * Uses the same extra keys that the route injector reads into the fields.
     */
    public static void start(Context context, String appId, String icon, String name) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("icon", icon);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        ActivityCollector.getInstance().finishAllRetainScheme(SchemeActivity.class.getSimpleName(), LoginAuthActivity.class.getSimpleName());
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_auth);
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.change_user).setOnClickListener(v -> switchUser());
        findViewById(R.id.auth).setOnClickListener(v -> requestAuth());
        findViewById(R.id.cancel).setOnClickListener(v -> finish());

        // 数据设置
        ImageUtils.show(findViewById(R.id.icon), iconUrl, R.mipmap.sdk_default_logo);
        TextView txtName = findViewById(R.id.name);
        txtName.setText(gameName);

        ImageUtils.show(findViewById(R.id.avatar), UserManager.getInstance().getAvatar(), R.mipmap.sdk_default_avatar);
        TextView txtUsername = findViewById(R.id.username);
        txtUsername.setText(UserManager.getInstance().getUsername());
    }

    @Override
    protected void onDestroy() {
        // 没有返回结果的话，抛出取消消息
        if (!resultSent) {
            EventBus.getDefault().post(new AuthCancelEvent());
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void switchUser() {
        UserManager.getInstance().logout();

        // 打开登录页面
        resultSent = true;
        // Setting resultSent above stops onDestroy from posting a cancel, because switching user
        // hands control to the login page rather than cancelling.
        AppConfig.flagged = true;
        // 手动打开登录页
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void requestAuth() {
        // The response may be null; handleAuthResult treats that as a failure.
        ViewModelUtils.get(AppViewModel.class).getSdkAuthInfo(appId, this::handleAuthResult);
    }

    private void handleAuthResult(BaseResp<SdkAuthInfo> resp) {
        resultSent = true;
        // Code 11002 is reported as event code 2001. Success needs a non-null result with a
        // non-empty iapToken, so a successful response with an empty token falls through to 2002.
        if (resp != null && resp.getCode() == 11002) {
            AuthResultEvent event = new AuthResultEvent("");
            event.setCode(2001);
            EventBus.getDefault().post(event);
        } else if (resp != null && resp.isSuccess() && resp.getResult() != null && !TextUtils.isEmpty(resp.getResult().getIapToken())) {
            // iapToken不为空，说明成功
            EventBus.getDefault().post(new AuthResultEvent(resp.getResult().getIapToken()));
        } else {
            AuthResultEvent event = new AuthResultEvent("");
            event.setCode(2002);
            // 授权失败
            EventBus.getDefault().post(event);
        }
        // Finishing after every branch means onDestroy sees resultSent as true and posts no extra
        // cancel event.
        finish();
    }
}
