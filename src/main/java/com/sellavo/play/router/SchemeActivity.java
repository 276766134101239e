/*
 * Routes every intent that reaches this activity to a screen or to a result for the calling app.
 * It handles notification taps, SDK login and auth requests, SDK game-detail requests, push
 * "interface" JSON and deep-link URIs chosen by host. Results go back through setResult with code
 * 100 and user extras, or with 2001 or 2002 and a localized sdk_fail_msg. When
 * AppConfig.globalSetting is still null, the request is saved in KVUtils and the app is launched
 * instead; dispatchPendingScheme replays it later. The fields appId, sign, time and sdkAppId carry
 * state from onCreate into the async verifySdk callbacks and the EventBus handlers, which is why
 * the activity stays registered until onDestroy.
 */
package com.sellavo.play.router;

import app.action.ActionDispatcher;
import app.common.AppPackageUtils;
import app.common.ViewModelUtils;
import app.language.LanguageHelper;
import app.link.DeepLink;
import app.navigation.Navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.user.SdkUserInfo;
import com.sellavo.play.model.entity.user.SdkVerifyInfo;
import com.sellavo.play.ui.category.config.CategoryConfigActivity;
import com.sellavo.play.ui.category.detail.CategoryDetailActivity;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.login.auto.LoginAuthActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.search.SearchActivity;

import app.event.AuthCancelEvent;
import app.event.AuthResultEvent;
import app.event.LoginResultEvent;
import event.LoginCloseEvent;

import user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.SystemDialogsClosedEvent;

import callback.ResponseCallback;

/**
 * Stays open while an SDK request waits on a network reply or on a login or auth screen, then
 * answers through setResult.
 */
public class SchemeActivity extends Activity {


    /**
     * Stores sdk_app_id in sdkAppId, which LoginAuthActivity later needs. On an empty id it sends
     * 2002 with a message and finishes, so callers must stop when it returns false.
     */
    private boolean checkSdkAppId(Intent intent){
        sdkAppId = intent.getStringExtra("sdk_app_id");
        if(TextUtils.isEmpty(sdkAppId)){
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_app_id_null_en,R.string.sdk_app_id_null_cn,R.string.sdk_app_id_null_tw));
            setResult(2002,data);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Fills appId and sign for verifySdk, and does so even when one of them is empty. A missing
     * app id wins the message choice: with both empty, the user sees the app-id text. A non-empty
     * appId afterwards is how the LoginResultEvent and SystemDialogsClosedEvent handlers tell this
     * pay-sdk flow from the auto-login flow.
     */
    private boolean validateAppIdAndSign(Intent intent){
        appId = intent.getStringExtra("sdk_app_id");
        sign = intent.getStringExtra("sdk_sign");
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(sign)){
            Intent data = new Intent();
            if(TextUtils.isEmpty(appId)) {
                data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_app_id_null_en,R.string.sdk_app_id_null_cn,R.string.sdk_app_id_null_tw));
            }else if(TextUtils.isEmpty(sign)){
                data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_sign_null_en,R.string.sdk_sign_null_cn,R.string.sdk_sign_null_tw));
            }
            setResult(2002,data);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Turns the getSdkUserInfo reply into the caller's result. Code 11002 gives 2001 with the
     * not-logged-in text. A successful reply with a result gives 100 with token, user id and
     * nickname. Anything else, null included, gives 2002. ActivityCollector.finishAll then closes
     * the collected screens rather than only this one.
     */
    private void handleUserInfoResult(Intent intent,BaseResp<SdkUserInfo> baseResp){
        Intent data = new Intent();
        if(baseResp != null && baseResp.getCode() == 11002){
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_un_login_en,R.string.sdk_un_login_cn,R.string.sdk_un_login_tw));
            setResult(2001,data);
        }else if(baseResp != null && baseResp.isSuccess() && baseResp.getResult() != null){
            data.putExtra("user_info_sdk_token",baseResp.getResult().getGameUserToken());
            data.putExtra("user_info_sdk_id",UserManager.getInstance().getUserId());
            data.putExtra("user_info_sdk_nick",UserManager.getInstance().getNickname());
            // time stays 0 unless handleVerifyResult got a time from the server, so only a real
            // value is attached.
            if(time > 0){
                data.putExtra("user_info_sdk_time",time);
            }
            setResult(100,data);
        }else {
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_api_exception_en,R.string.sdk_api_exception_cn,R.string.sdk_api_exception_tw));
            setResult(2002,data);
        }
        ActivityCollector.getInstance().finishAll();
    }

    /**
     * Used only before the app is initialized. On a valid game id it stores that id and launches
     * the app, and dispatchPendingScheme later opens the detail page from the stored value.
     */
    private void handlePayResult(Intent intent,BaseResp<SdkVerifyInfo> baseResp){
        if(checkVerifyResult(baseResp,getIntent())){
            // A missing extra reads as 0 and takes the error branch; the int is widened to long
            // for storage.
            int game_id = intent.getIntExtra("game_id_paysdk",0);
            if(game_id>0){
                KVUtils.get().putLong("pay_sdk_game_id",game_id);
                launchSelf();
            }else{
                Intent data = new Intent();
                data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_game_id_null_en,R.string.sdk_game_id_null_cn,R.string.sdk_game_id_null_tw));
                setResult(2002,data);
                finish();
            }
        }
    }

    /**
     * Initialized-app version of handlePayResult: it opens the game detail directly. On a failed
     * check, checkVerifyResult has already set 2002 and finished, hence the early return.
     */
    private void handleGamePayResult(Intent intent,BaseResp<SdkVerifyInfo> baseResp){
        if(!checkVerifyResult(baseResp,intent)){
            return;
        }
        int game_id = intent.getIntExtra("game_id_paysdk",0);
        if(game_id>0){
            GameDetailActivity.openGameDetail(game_id, this);
        }else{
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_game_id_null_en,R.string.sdk_game_id_null_cn,R.string.sdk_game_id_null_tw));
            setResult(2002,data);
        }
        // Reached for both the opened-detail and the missing-id cases, so the activity always
        // closes here.
        finish();
    }

    /**
     * Expects a non-null response. On success it keeps the server time. A logged-in user goes on
     * to fetch user info. With need_auto_intent_login the login screen opens and the answer comes
     * from the login events. Otherwise it replies 2001. A failed check replies 2002.
     */
    private void handleVerifyResult(Intent intent,BaseResp<SdkVerifyInfo> baseResp){
        if(baseResp.isSuccess()){
            if(baseResp.getResult() != null && baseResp.getResult().getTime() != null){
                // getTime is boxed, so the null check keeps unboxing from throwing.
                time = baseResp.getResult().getTime();
            }
            if(UserManager.getInstance().isLogin()) {
                fetchSdkUserInfo(appId,intent);
            }else{
                if(intent.getBooleanExtra("need_auto_intent_login",false)){
                    // No result is set and the activity is not finished here;
                    // onEvent(LoginResultEvent) or onEvent(LoginCloseEvent) completes the request.
                    Navigator.openLogin();
                }else{
                    Intent data = new Intent();
                    data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_un_login_en,R.string.sdk_un_login_cn,R.string.sdk_un_login_tw));
                    if(time > 0){
                        data.putExtra("user_info_sdk_time",time);
                    }
                    setResult(2001,data);
                    finish();
                }
            }
        }else{
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_legality_api_exception_en,R.string.sdk_legality_api_exception_cn,R.string.sdk_legality_api_exception_tw));
            setResult(2002,data);
            finish();
        }
    }

    // Picks the message in the language requested by the SDK; falls back to the cn text.
    private String getLocalizedMessage(Intent intent, int enResId, int cnResId, int twResId) {
        String errorMsg;
        if(intent != null) {
            // A missing sdk_language defaults to 1, which picks the tw text. 2 picks en, and any
            // other value, such as 0 or 3, picks cn; only a null intent reaches the cn branch
            // below without a language.
            int language = intent.getIntExtra("sdk_language", 1);
            if (language == 1) {
                errorMsg = ResUtils.getString(twResId);
            } else if (language == 2) {
                errorMsg = ResUtils.getString(enResId);
            } else {
                errorMsg = ResUtils.getString(cnResId);
            }
        } else {
            errorMsg = ResUtils.getString(cnResId);
        }
        return errorMsg;
    }

    /**
     * Only "login_from_paysdk" is accepted. Verification is asynchronous, so nothing is finished
     * here on the valid path.
     */
    private void handleLoginRequest(String request, Intent intent){
        if("login_from_paysdk".equals(request)){
            if(validateAppIdAndSign(intent)){
                verifySdk(appId,sign,baseResp -> handleVerifyResult(intent,baseResp));
            }
        }else {
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_unknown_request_en,R.string.sdk_unknown_request_cn,R.string.sdk_unknown_request_tw));
            setResult(2002,data);
            finish();
        }
    }

    /**
     * Only "auto_login_from_sdk" is accepted. A logged-in user goes straight to the auth screen.
     * Otherwise AppConfig.flagged is set and LoginActivity opens, and onEvent(LoginResultEvent)
     * resumes the flow after login.
     */
    private void handleAutoLoginRequest(String request, Intent intent){
        if("auto_login_from_sdk".equals(request)){
            if(checkSdkAppId(intent)){
                if(UserManager.getInstance().isLogin()){
                    String icon_url = getIntent().getStringExtra("sdk_auth_login_icon_url");
                    String login_name_2 = getIntent().getStringExtra("sdk_auth_login_name_2");
                    String login_name_1 = getIntent().getStringExtra("sdk_auth_login_name_1");
                    String login_name_3 = getIntent().getStringExtra("sdk_auth_login_name_3");
                    // Language index 1 uses name_1 and 3 uses name_3; any other index keeps
                    // name_2. For example, index 3 with name_3 "B" shows "B".
                    if(LanguageHelper.getInstance().getLanguageIndex() == 1){
                        login_name_2 = login_name_1;
                    } else if(LanguageHelper.getInstance().getLanguageIndex() == 3) {
                        login_name_2 = login_name_3;
                    }
                    LoginAuthActivity.start(this,sdkAppId,icon_url,login_name_2);
                }else{
                    AppConfig.flagged = true;
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
        }else {
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_unknown_request_en,R.string.sdk_unknown_request_cn,R.string.sdk_unknown_request_tw));
            setResult(2002,data);
            finish();
        }

    }

    /**
     * On failure it replies 2002 with the legality message and finishes before returning false, so
     * callers only return.
     */
    private boolean checkVerifyResult(BaseResp<SdkVerifyInfo> baseResp,Intent intent){
        if(baseResp.isSuccess()){
            return true;
        }else{
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_legality_api_exception_en,R.string.sdk_legality_api_exception_cn,R.string.sdk_legality_api_exception_tw));
            setResult(2002,data);
            finish();
            return false;
        }
    }

    /**
     * Opens this app through its launcher intent; the launch then replays the stored
     * pay_sdk_game_id through dispatchPendingScheme.
     */
    private void launchSelf() {
        // getLaunchIntentForPackage may return null, and then nothing is started.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
    }

    /**
     * Called by the main page once it is up: replays what arrived before the app was initialized
     * (see dispatchPendingScheme).
     */
    public static void register(Context context) {
        dispatchPendingScheme(context);
    }

    // Replays a scheme, push action or pay-sdk game request that was stored before the app was initialized.
    public static void dispatchPendingScheme(Context context) {
        // All three values are read and removed before any dispatch, so a pending request is
        // replayed at most once, even when parsing or routing fails.
        String url = KVUtils.get().getString("scheme");
        String string = KVUtils.get().getString("Push_Interface_json");
        long payGameId = KVUtils.get().getLong("pay_sdk_game_id", 0);
        KVUtils.get().remove("scheme");
        KVUtils.get().remove("Push_Interface_json");
        KVUtils.get().remove("pay_sdk_game_id");
        // Push JSON has priority, and its return discards the stored scheme and game id, which
        // were already removed. A scheme comes next, and the pay game id is used only when no
        // scheme was stored.
        if (!TextUtils.isEmpty(string)) {
            ActionBean actionBean = JsonUtils.json2object(string, ActionBean.class);
            if (null != actionBean) {
                ActionDispatcher.openAction(actionBean);
                return;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri!=null) {
                // The URI goes back through onCreate, which routes it by host provided
                // AppConfig.globalSetting is set by then.
                Intent intent = new Intent(context, SchemeActivity.class);
                intent.setData(uri);
                context.startActivity(intent);
            }
        }else if(payGameId > 0){
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread; the detail page opens 500 ms later.
            new Handler().postDelayed(() -> {
                openGameDetailById(payGameId);
            }, 500);
        }
    }

    /**
     * categoryId is converted with string2int, while the title is passed through as given.
     */
    private void handleCategoryConfig(Uri uri) {
        String categoryId = uri.getQueryParameter("categoryId");
        String categoryName = uri.getQueryParameter("title");
        CategoryConfigActivity.startWithBigData(
                StringUtils.string2int(categoryId),
                categoryName,
                new BigDataInfo("已装联动唤醒app",0)
        );
    }

    /**
     * Unlike handleCategoryConfig, categoryId is passed on as the raw string.
     */
    private void handleCategoryDetail(Uri uri) {
        String categoryId = uri.getQueryParameter("categoryId");
        String categoryName = uri.getQueryParameter("title");
        CategoryDetailActivity.startWithBigData(
                categoryId,
                categoryName,
                new BigDataInfo("已装联动唤醒app",0)
        );
    }

    /**
     * Both ids are converted with string2long before the comment detail screen is started from
     * this activity.
     */
    private void handleGameCommentDetail(Uri uri) {
        String gameId = uri.getQueryParameter("gameId");
        String commentId = uri.getQueryParameter("commentId");
        GameCommentDetailActivity.start(
                this,
                StringUtils.string2long(gameId),
                StringUtils.string2long(commentId),
                new BigDataInfo("已装联动唤醒app",0)
        );
    }

    /**
     * isAutoDownload goes through StringUtils.isTrue, and tabPos selects the opening tab as an
     * int.
     */
    private void handleGameDetail(Uri uri) {
        String gameId = uri.getQueryParameter("gameId");
        String tabPos = uri.getQueryParameter("tabPos");
        String auto = uri.getQueryParameter("isAutoDownload");
        boolean autoDownload = StringUtils.isTrue(auto);
        GameDetailActivity.launchGameDetail(
                StringUtils.string2long(gameId),
                StringUtils.string2int(tabPos),
                autoDownload,
                new BigDataInfo("已装联动唤醒app",0)
        );
    }

    /**
     * Maps targetPage to a main tab. "index" opens recommend, and a gameId above 0 is appended
     * after closing everything except main. "discover" and "ranks" map to their tabs, and any
     * other value, null included, opens recommend. For example, targetPage=index&gameId=42 yields
     * the recommend link with gameId 42.
     */
    private void handleMain(Uri uri) {
        String targetPage = uri.getQueryParameter("targetPage");
        if ("index".equals(targetPage)) {
            String gameId = uri.getQueryParameter("gameId");
            long id = StringUtils.string2long(gameId);
            if (id>0) {
                ActivityCollector.getInstance().finishAllRetainMain();
                Navigator.openMain(new DeepLink("recommend").appendLong("gameId", id).toString());
            } else {
                Navigator.openMain(new DeepLink("recommend").toString());
            }
        } else if ("discover".equals(targetPage)) {
            Navigator.openMain(new DeepLink("discover").toString());
        } else if ("ranks".equals(targetPage)) {
            Navigator.openMain(new DeepLink("ranks").toString());
        } else {
            Navigator.openMain(new DeepLink("recommend").toString());
        }
    }

    private void handleRank(Uri uri) {
        String tabPos = uri.getQueryParameter("tabPos");
        Navigator.openRankTab(StringUtils.string2int(tabPos),"已装联动唤醒app");
    }

    /**
     * An empty keyword opens nothing, but onCreate still finishes the activity.
     */
    private void handleSearch(Uri uri) {
        String keyWord = uri.getQueryParameter("keyWord");
        if(!TextUtils.isEmpty(keyWord)){
            SearchActivity.start(keyWord,"已装联动唤醒app");
        }
    }

    /**
     * Checks run in order: notification tap, SDK login and auth requests, the uninitialized-app
     * store-and-launch path, push JSON and game-detail requests, and finally URI routing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so login and auth events raised by screens opened below reach
        // this instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        if(intent == null){
            finish();
            return;
        }
        if(getIntent().getExtras() != null) {
            String notify_accept_message = intent.getStringExtra("notify_message_accept");
            if (!TextUtils.isEmpty(notify_accept_message)){
                // Only this exact message string opens my-game at tab 1. If MainActivity is
                // already alive it opens the tab directly; otherwise main opens with a my_game
                // link.
                if("sellavo://my_game?position=1".equals(notify_accept_message)){
                    if(ActivityCollector.getInstance().isExistTargetActivity(MainActivity.class.getSimpleName())){
                        MyGameActivity.launchAtTab(1);
                    }else{
                        Navigator.openMain(new DeepLink("my_game").appendInt("position",1).toString());
                    }
                    finish();
                    return;
                }
            }
        }
        if(getIntent().getExtras() != null) {
            // -3 marks a missing extra; any larger value, such as -1, is applied as the
            // orientation.
            int requestedOrientation = intent.getIntExtra("sdk_orientation", -3);
            if(requestedOrientation > -3){
                setRequestedOrientation(requestedOrientation);
            }
            // SDK login and auth requests are handled before the initialization check, so they run
            // in either state. They return without finishing because their answers arrive
            // asynchronously.
            String sdk_quest = intent.getStringExtra("user_info_sdk_quest");
            if(!TextUtils.isEmpty(sdk_quest)){
                handleLoginRequest(sdk_quest,intent);
                return;
            }
            String sdk_auth_quest = intent.getStringExtra("auth_login_sdk_quest");
            if(!TextUtils.isEmpty(sdk_auth_quest)){
                handleAutoLoginRequest(sdk_auth_quest,intent);
                return;
            }
        }
        Uri uri = intent.getData();
        // App not initialized yet: store the request and launch the app first.
        if (null == AppConfig.globalSetting) {
            if(getIntent().getExtras() != null) {
                // The JSON is only stored here; the code goes on, so a URI is stored as well and
                // the app is launched unless a game-detail request returns first.
                String Push_Interface_json = getIntent().getExtras().getString("interface");
                if (!TextUtils.isEmpty(Push_Interface_json)) {
                    KVUtils.get().putString("Push_Interface_json", Push_Interface_json);
                }
                // A pay-sdk game-detail request returns after starting verification, so any URI is
                // not stored and launchSelf is left to handlePayResult. Any other non-empty value
                // is rejected with 2002.
                String sdk_quest = intent.getStringExtra("gamedetail_sdk_quest");
                if("gamedetail_from_paysdk".equals(sdk_quest)){
                    if(validateAppIdAndSign(intent)){
                        verifySdk(appId,sign,baseResp -> handlePayResult(intent,baseResp));
                    }
                    return;
                } else if(!TextUtils.isEmpty(sdk_quest)){
                    Intent data = new Intent();
                    data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_unknown_request_en,R.string.sdk_unknown_request_cn,R.string.sdk_unknown_request_tw));
                    setResult(2002,data);
                    finish();
                    return;
                }
            }
            if (null != uri) {
                // dispatchPendingScheme reads this key once the main page calls register.
                KVUtils.get().putString("scheme", uri.toString());
            }
            launchSelf();
            return;
        }else if(getIntent().getExtras() != null) {
            String Push_Interface_json = getIntent().getExtras().getString("interface");
            if (!TextUtils.isEmpty(Push_Interface_json)) {
                // JSON that does not parse into an ActionBean falls through to the game-detail and
                // URI checks instead of finishing.
                ActionBean actionBean = JsonUtils.json2object(Push_Interface_json, ActionBean.class);
                if (null != actionBean) {
                    ActionDispatcher.openAction(actionBean);
                    finish();
                    return;
                }
            }
            String sdk_quest = intent.getStringExtra("gamedetail_sdk_quest");
            if(!TextUtils.isEmpty(sdk_quest)){
                if("gamedetail_from_paysdk".equals(sdk_quest)){
                    if(validateAppIdAndSign(intent)){
                        // Same request as in the uninitialized branch, but handleGamePayResult
                        // opens the detail page directly.
                        verifySdk(appId,sign,baseResp -> handleGamePayResult(intent,baseResp));
                    }
                    return;
                }else {
                    Intent data = new Intent();
                    data.putExtra("sdk_fail_msg", getLocalizedMessage(intent,R.string.sdk_unknown_request_en,R.string.sdk_unknown_request_cn,R.string.sdk_unknown_request_tw));
                    setResult(2002,data);
                    finish();
                    return;
                }
            }
        }
        // Reached when no earlier branch consumed the intent; without a URI there is nothing to
        // route.
        if (null == uri) {
            finish();
            return;
        }
        if (AppPackageUtils.isDebugMode()) {
            Toast.makeText(this, uri.toString(), Toast.LENGTH_LONG).show();
        }

        // Routing uses the host only. An unknown or null host opens main with the plain string
        // "index", not a DeepLink.
        String host = uri.getHost();
        if ("main".equals(host)) {
            handleMain(uri);
        } else if ("gamedetail".equals(host)) {
            handleGameDetail(uri);
        } else if ("gamecommentdetail".equals(host)) {
            handleGameCommentDetail(uri);
        } else if ("categorydetail".equals(host)) {
            handleCategoryDetail(uri);
        } else if ("search".equals(host)) {
            handleSearch(uri);
        } else if ("rank".equals(host)){
            handleRank(uri);
        } else if ("categoryconfig".equals(host)) {
            handleCategoryConfig(uri);
        } else {
            Navigator.openMain("index");
        }
        // Runs after every host branch, including handleSearch with an empty keyword.
        finish();
    }

    private static void openGameDetailById(long gameId) {
        GameDetailActivity.openGameDetailIfValid(gameId);
    }

    /**
     * The reply arrives later through callBack, which decides the result and whether to finish.
     */
    private void verifySdk(String appid, String sign, ResponseCallback<BaseResp<SdkVerifyInfo>> callBack) {
        ViewModelUtils.get(AppViewModel.class).verifySdk(appid,sign,callBack);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so a finished instance no longer receives login
        // or auth events.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        if(UserManager.getInstance().isLogin()){
            if(!TextUtils.isEmpty(appId)){
                fetchSdkUserInfo(appId,getIntent());
            }else{
                if(checkSdkAppId(getIntent())){
                    String icon_url = getIntent().getStringExtra("sdk_auth_login_icon_url");
                    String login_name_2 = getIntent().getStringExtra("sdk_auth_login_name_2");
                    String login_name_1 = getIntent().getStringExtra("sdk_auth_login_name_1");
                    String login_name_3 = getIntent().getStringExtra("sdk_auth_login_name_3");
                    if(LanguageHelper.getInstance().getLanguageIndex() == 1){
                        login_name_2 = login_name_1;
                    } else if(LanguageHelper.getInstance().getLanguageIndex() == 3) {
                        login_name_2 = login_name_3;
                    }
                    LoginAuthActivity.start(this,sdkAppId,icon_url,login_name_2);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCloseEvent event) {
        if(!UserManager.getInstance().isLogin()){
            Intent data = new Intent();
            data.putExtra("sdk_fail_msg", getLocalizedMessage(getIntent(),R.string.sdk_un_login_en,R.string.sdk_un_login_cn,R.string.sdk_un_login_tw));
            if(time > 0){
                data.putExtra("user_info_sdk_time",time);
            }
            setResult(2001,data);
            ActivityCollector.getInstance().finishAll();
        }
        AppConfig.flagged = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthCancelEvent event) {
        // A cancelled auth replies 2002 with no sdk_fail_msg.
        setResult(2002,new Intent());
        ActivityCollector.getInstance().finishAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthResultEvent event) {
        Intent data = new Intent();
        if(TextUtils.isEmpty(event.getToken())){
            if(event.getCode() == 2001){
                data.putExtra("sdk_fail_msg", getLocalizedMessage(getIntent(),R.string.sdk_un_login_en,R.string.sdk_un_login_cn,R.string.sdk_un_login_tw));
                setResult(2001,data);
            }else{
                data.putExtra("sdk_fail_msg", getLocalizedMessage(getIntent(),R.string.sdk_api_exception_en,R.string.sdk_api_exception_cn,R.string.sdk_api_exception_tw));
                setResult(2002,data);
            }
        }else{
            data.putExtra("user_info_sdk_token",event.getToken());
            data.putExtra("user_info_sdk_id",UserManager.getInstance().getUserId());
            data.putExtra("user_info_sdk_nick",UserManager.getInstance().getNickname());
            setResult(100,data);
        }
        ActivityCollector.getInstance().finishAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemDialogsClosedEvent event) {
        // Only the pay-sdk flow, marked by a non-empty appId, closes on this event.
        if(!TextUtils.isEmpty(appId)){
            finish();
        }
    }

    private void fetchSdkUserInfo(String appId, Intent intent){
        // Uses the intent passed in, not necessarily getIntent(), to choose the message language
        // in the reply.
        ViewModelUtils.get(AppViewModel.class).getSdkUserInfo(appId, baseResp -> handleUserInfoResult(intent,baseResp));
    }

    /**
     * Set by validateAppIdAndSign; the empty default means the pay-sdk flow has not started.
     */
    private String appId = "";
    private String sign = "";
    /**
     * 0 means no server time was received, and only values above 0 are added to results.
     */
    private long time = 0L;
    /**
     * Set by checkSdkAppId and passed to LoginAuthActivity.
     */
    private String sdkAppId = "";
}
