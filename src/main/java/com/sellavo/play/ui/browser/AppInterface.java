/*
 * Bridges web page script to the app: each @JavascriptInterface method can be called from page
 * JavaScript once an instance is registered on a WebView, as BrowserActivity does under the name
 * "app". Most calls forward to app singletons and helpers for navigation, login state, analytics,
 * stored settings and device or package queries, and hand results back as strings, booleans or
 * ints. Others act on the activity given at construction. WebView runs these methods off the main
 * thread, so several of them post their work with runOnUiThread, and payGameResult re-posts itself
 * until it runs on the main thread.
 */
package com.sellavo.play.ui.browser;

import app.common.AppPackageUtils;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.RootDetector;
import app.action.ActionDispatcher;
import app.event.AppBarExpandEvent;
import app.event.MainEvent;
import app.event.PayEvents;
import event.UrlHolder;
import app.http.TaskRunner;
import app.language.LanguageHelper;
import app.link.DeepLink;
import app.navigation.Navigator;
import download.ObbDownloadHelper;
import app.permission.PermissionUtils;
import user.UserManager;
import org.greenrobot.eventbus.EventBus;
import push.PushHelper;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.sellavo.play.AppConfig;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.Detector;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.arch.utils.FileUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.settings.VersionChecker;
import com.sellavo.play.ui.user.popcorn.TransferDialog;
import com.hjq.toast.ToastUtils;

import app.zenvario.ZenvaRioManager;

@Keep
public class AppInterface extends BrowserBase {
    /**
     * The activity goes to BrowserBase. The instance methods below use it as the activity field
     * for UI work and to check which screen hosts the page.
     */
    public AppInterface(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Opens an in-app route given as a URI string, and can close the current page afterwards. An
     * empty or null path only shows a toast.
     */
    @JavascriptInterface
    public void route(String path) {
        log.log("JS接口route:" + path);
        if (!TextUtils.isEmpty(path)) {
            // Game detail routes get two fixed tracking query parameters, joined with & when the
            // path already has a query and with ? otherwise. For example, "/app/game/detail?id=5"
            // gains "&bigDataPrePlace=...&bigDataPrePlacePos=1", while "/app/game/detail" gets "?"
            // first.
            Uri uri = Uri.parse(path.contains("/app/game/detail") ? path + (path.contains("?") ? "&" : "?") + "bigDataPrePlace=活动H5&bigDataPrePlacePos=1" : path);
            Navigator.navigateToUri(uri);
            // Closing happens only after navigation, and only when the route carries close=true,
            // as in "/app/x?close=true". Any other value, or no parameter, leaves the page open.
            boolean close = "true".equals(uri.getQueryParameter("close"));
            if (close) {
                close();
            }
        } else {
            ToastUtils.show("path不能为空");
        }
    }

    /**
     * Hands the path to Navigator.openMain unchanged. Unlike route, it adds no tracking parameters
     * and never closes the page.
     */
    @JavascriptInterface
    public void routeMain(String path) {
        log.log("JS接口routeMain:" + path);
        if (!TextUtils.isEmpty(path)) {
            Navigator.openMain(path);
        } else {
            ToastUtils.show("path不能为空");
        }
    }

    /**
     * data is optional tracking JSON. When it is empty or null, a null BigDataInfo goes to the
     * detail screen.
     */
    @JavascriptInterface
    public void openMiniGameDetail(int gameId, String data) {
        BigDataInfo bigDataInfo = null;
        if (!TextUtils.isEmpty(data)) {
            bigDataInfo = JsonUtils.json2object(data, BigDataInfo.class);
        }
        GameDetailActivity.openGameDetailWithData(gameId, bigDataInfo);
    }

    @JavascriptInterface
    public void log(String msg) {
        log.log("JS日志:" + msg);
    }

    /**
     * Sends a JSON tracking record to AnalyticsTracker. Empty input, or JSON that json2object
     * turns into null, is dropped with no message.
     */
    @JavascriptInterface
    public void bigDataCommit(String data) {
        if (!TextUtils.isEmpty(data)) {
            BigDataInfo bigDataInfo = JsonUtils.json2object(data, BigDataInfo.class);
            if (bigDataInfo != null) {
                AnalyticsTracker.getInstance().track(bigDataInfo);
            }
        }
    }

    /**
     * Removes whatever ActivityCollector reports as the top activity, which need not be the
     * activity this instance was built with.
     */
    @JavascriptInterface
    public void finishWeb() {
        ActivityCollector.getInstance().removeActivity(ActivityCollector.getInstance().getTopActivity());
    }

    @JavascriptInterface
    public void toast(String content) {
        log.log("JS接口toast:" + content);
        ToastUtils.show(content);
    }

    /**
     * Logs the content and shows it in a toast after a fixed prefix; nothing else is done with it.
     */
    @JavascriptInterface
    public void share(String content) {
        log.log("JS接口share:" + content);
        ToastUtils.show("分享内容" + content);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. The phone string follows "tel:" unchecked, and the start is posted to the UI thread.
     */
    @JavascriptInterface
    public void call(String phone) {
        log.log("调起手机拨打电话: phone==" + phone);
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        });
    }

    /**
     * param is the name of a page function. BrowserActivity.callJavascript turns "refresh" into
     * "javascript:refresh()", so the function runs with no arguments. An empty param does nothing,
     * and so does a host other than ActionActivity or BrowserActivity.
     */
    @JavascriptInterface
    public void actionCallback(final String param) {
        if (!TextUtils.isEmpty(param)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity instanceof ActionActivity) {
                        ((ActionActivity) activity).callJavascript(param);
                    } else if (activity instanceof BrowserActivity) {
                        ((BrowserActivity) activity).callJavascript(param);
                    }
                }
            });
        }
    }

    /**
     * Lets the page decide whether back steps through its own history. In BrowserActivity, false
     * makes back close the screen at once. The flag is written directly rather than posted to the
     * UI thread.
     */
    @JavascriptInterface
    public void canGoBack(boolean canGoBack) {
        if (activity instanceof ActionActivity) {
            ((ActionActivity) activity).setWebBackEnabled(canGoBack);
        } else if (activity instanceof BrowserActivity) {
            ((BrowserActivity) activity).setCanGoBack(canGoBack);
        }
    }

    /**
     * Shows the type and the result text together in a toast, posted to the UI thread.
     */
    @JavascriptInterface
    public void resultAction(final String type, final String ret) {
        log.log("处理结果调用：type==" + type + " 返回的信息：" + ret);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(type + "  处理结果" + ret);
            }
        });
    }

    /**
     * Shows a dialog with one right button, labelled with the platform OK string and given no
     * click listener.
     */
    @JavascriptInterface
    public void dialog(String title, String content) {
        log.log("打开提示对话框:" + title + "," + content);
        SimpleDialog dialog = new SimpleDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setRightButton(android.R.string.ok, null);
        dialog.show();
    }

    @JavascriptInterface
    public void copy(String value) {
        // Writes the value to the clipboard first, then confirms with a toast.
        log.log("复制到粘贴板:" + value);
        ClipboardUtils.setText(activity, value);
        ToastUtils.show(R.string.copy_success);
    }

    /**
     * Returns the clipboard text as a String by calling toString on what ClipboardUtils returns.
     */
    @JavascriptInterface
    public String getClipboard() {
        log.log("获取剪切板内容");
        return ClipboardUtils.getText(activity).toString();
    }

    @JavascriptInterface
    public void saveImage(String url) {
        log.log("保存图片到系统相册:" + url);
        FileUtils.saveImage2Album(url);
    }

    /**
     * grantedSDPermission is called on the DeviceId helper on every call, before the id is read.
     */
    @JavascriptInterface
    public String getDeviceId() {
        log.log("获取设备号");
        DeviceId.get().grantedSDPermission();
        return DeviceId.get().getDeviceId();
    }

    /**
     * Static, so it takes its context from ContextUtils instead of the activity.
     */
    @JavascriptInterface
    public static String getCid() {
        return PushHelper.getClientId(ContextUtils.getContext());
    }

    @JavascriptInterface
    public static String getIMEI() {
        return PhoneUtils.getIMEI();
    }

    @JavascriptInterface
    public static String getPhoneNumber() {
        return PhoneUtils.getPhoneNumber();
    }

    @JavascriptInterface
    public String getToken() {
        log.log("获得当前登录用户token");
        return UserManager.getInstance().getToken();
    }

    @JavascriptInterface
    public void logout() {
        log.log("退出登录");
        UserManager.getInstance().logout();
    }

    @JavascriptInterface
    public boolean isLogin() {
        log.log("JS接口isLogin");
        return UserManager.getInstance().isLoggedIn();
    }

    /**
     * Serializes the current user info object to JSON.
     */
    @JavascriptInterface
    public String getUserInfo() {
        return JsonUtils.object2json(UserManager.getInstance().getUserInfo());
    }

    /**
     * Returns exactly the same JSON as getUserInfo.
     */
    @JavascriptInterface
    public String getOsPhone() {
        return JsonUtils.object2json(UserManager.getInstance().getUserInfo());
    }

    /**
     * Returns the numeric version code as a decimal string.
     */
    @JavascriptInterface
    public String getVersionCode() {
        log.log("获取app版本号");
        return String.valueOf(PhoneUtils.getAppVersionCode());
    }

    @JavascriptInterface
    public String getVersionName() {
        return PhoneUtils.getAppVersionName();
    }

    /**
     * Always returns the fixed string "android".
     */
    @JavascriptInterface
    public String getClient() {
        return "android";
    }


    @JavascriptInterface
    public void loadGameUpgradeList() {
        GameUpgradeManager.getInstance().refresh();
    }

    /**
     * Returns AppConfig.level as stored, with no default applied here.
     */
    @JavascriptInterface
    public String getCityLevel() {
        return AppConfig.level;
    }

    /**
     * True only when both the external storage write and read permissions are held.
     */
    @JavascriptInterface
    public static boolean isStoragePermission() {
        return PermissionUtils.hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Reads the stored mute flag, which is true when never set.
     */
    @JavascriptInterface
    public static boolean getVideoPlayMute() {
        return KVUtils.get().getBoolean("video_play_mute", true);
    }

    /**
     * Reads the stored play type, which is 0 when never set.
     */
    @JavascriptInterface
    public static int getVideoPlayType() {
        return KVUtils.get().getInt("video_play_settings_type", 0);
    }

    /**
     * 请求授权SD卡读写权限
     */
    @JavascriptInterface
    public void showStoragePermissionDialog() {
        // Uses the same two-permission check as isStoragePermission. The ObbDownloadHelper dialog
        // appears only when either permission is missing; otherwise the call just logs.
        boolean granted = PermissionUtils.hasPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!granted) {
            ObbDownloadHelper.getInstance().showDialog(activity);
        } else {
            log.log("已经授权SD权限，忽略");
        }
    }

    @JavascriptInterface
    public static void notificationPermission() {
        PermissionUtils.requestNotificationPermission(ContextUtils.getContext());
    }

    /**
     * Tries the app's notification settings screen first. If starting it throws any exception, the
     * same intent is reused for the app details screen.
     */
    @JavascriptInterface
    public static void notificationSetting() {
        Intent localIntent = new Intent();
        try {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", ContextUtils.getContext().getPackageName());
            localIntent.putExtra("app_uid", ContextUtils.getContext().getApplicationInfo().uid);
            ContextUtils.getContext().startActivity(localIntent);
        } catch (Exception e) {
            // The fallback adds FLAG_ACTIVITY_NEW_TASK and a package: URI, and keeps the extras
            // set for the first attempt.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", ContextUtils.getContext().getPackageName(), null));
            ContextUtils.getContext().startActivity(localIntent);
        }
    }

    /**
     * Acts only when MainActivity hosts the page, and posts an index-tab event whose subtab
     * depends on the launch count.
     */
    @JavascriptInterface
    public void mainTabSwitch(int tab) {
        activity.runOnUiThread(() -> {
            if (activity instanceof MainActivity) {
                // On the first launch, tab 0 selects "recommend" and any other tab selects
                // "ranks". On later launches, tab 0 posts nothing and any other tab selects
                // "recommend". For example, launchCount 3 with tab 2 posts ("index", "recommend").
                if (AppConfig.launchCount == 1) {
                    EventBus.getDefault().post(new MainEvent("index", tab == 0 ? "recommend" : "ranks"));
                } else {
                    if (tab != 0) {
                        EventBus.getDefault().post(new MainEvent("index", "recommend"));
                    }
                }
            }
        });
    }


    /**
     * Posts an app bar expand or collapse event carrying the given flag, and only when
     * MainActivity hosts the page.
     */
    @JavascriptInterface
    public void mainBarShow(boolean show) {
        activity.runOnUiThread(() -> {
            if (activity instanceof MainActivity) {
                AppBarExpandEvent event = new AppBarExpandEvent(show);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * MiniGameBrowserActivity closes through its own closeBrowser on the UI thread. Any other host
     * first posts a UrlHolder and then finishes.
     */
    @JavascriptInterface
    public void close() {
        log.log("关闭当前界面");
        if (activity instanceof MiniGameBrowserActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MiniGameBrowserActivity) activity).closeBrowser();
                }
            });
        } else {
            // BrowserActivity posts its url when back closes it. Here, subscribers receive an
            // empty string instead.
            EventBus.getDefault().post(new UrlHolder(""));
            activity.finish();
        }
    }

    @JavascriptInterface
    public static void videoPlay(String url, boolean dynamic, String monitorData) {
        Navigator.openGamePlay(url, dynamic, monitorData);
    }

    /**
     * Opens url through ActionDispatcher.openWebPage on the UI thread, with reload as the second
     * argument.
     */
    @JavascriptInterface
    public void newWebView(String url, String reload) {
        log.log("调起app进行分享：" + url + " " + reload);
        activity.runOnUiThread(() -> ActionDispatcher.openWebPage(url, reload));
    }

    /**
     * Checks a single package name, passing an empty string as the second argument.
     */
    @JavascriptInterface
    public boolean isInstallApp(String pkg) {
        return AppPackageUtils.isAppInstalled(pkg, "");
    }

    /**
     * Counts installed apps from a comma-separated list of package names; null or empty input
     * gives 0. Entries are not trimmed: "a,b,c" with a and c installed returns 2, but "a, b"
     * checks " b" with its space.
     */
    @JavascriptInterface
    public static int getAppInstallCount(String apps) {
        int count = 0;
        if (!TextUtils.isEmpty(apps)) {
            String[] pkgs = apps.split(",");
            for (String pkg : pkgs) {
                if (AppPackageUtils.isAppInstalled(pkg, "")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reaches the same ActionDispatcher call as newWebView, but runs on the calling thread instead
     * of posting to the UI thread.
     */
    @JavascriptInterface
    public void startUrl(String param, String sourceType) {
        ActionDispatcher.openWebPage(param, sourceType);
    }

    /**
     * Parses a JSON action into an ActionBean and dispatches it. Empty input does nothing.
     */
    @JavascriptInterface
    public static void skipAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            ActionDispatcher.openAction(JsonUtils.json2object(action, ActionBean.class));
        }
    }

    /**
     * Opens a browser page by id and url, passing backEnable on as a long.
     */
    @JavascriptInterface
    public void startActUrl(String pageId, String url, long backEnable) {
        Navigator.openBrowser(pageId, url, backEnable);
    }

    @JavascriptInterface
    public void checkVersion() {
        new VersionChecker().check(activity);
    }

    @JavascriptInterface
    public boolean isEmulator() {
        return Detector.of().isEmulator(false);
    }

    /**
     * Builds a new ZenvaRioManager on the app context for each call, and sets the play parameters
     * before startPlay. An empty gameId does nothing.
     */
    @JavascriptInterface()
    public void openMinigame(String gameId,
                             String adultFlag,
                             String gameToken,
                             int device,
                             int gameType,
                             int duration,
                             long endTime) {
        if (!TextUtils.isEmpty(gameId)) {
            ZenvaRioManager manager = new ZenvaRioManager(ContextUtils.getContext(), null, null);
            manager.setPlayParams(gameId, adultFlag, gameToken, device, gameType, duration, endTime);
            manager.startPlay();
        }
    }

    /**
     * Re-posts itself onto the UI thread when called off it, so PayEvents.postPayResult only runs
     * on the main thread. billId becomes a long through StringUtils.string2long.
     */
    @JavascriptInterface
    public void payGameResult(String billId, boolean result) {
        if (!TaskRunner.isMainThread()) {
            activity.runOnUiThread(() -> payGameResult(billId, result));
            return;
        }
        PayEvents.postPayResult(result, StringUtils.string2long(billId));
    }

    /**
     * Returns the result of RootDetector.isRooted() as is.
     */
    @JavascriptInterface
    public boolean isCloned() {
        return RootDetector.isRooted();
    }

    /**
     * An empty key is ignored. An empty value sends the key alone; otherwise key and value go
     * together.
     */
    @JavascriptInterface
    public void umengEvent(String eventKey, String eventValue) {
        if (TextUtils.isEmpty(eventKey)) return;
        if (TextUtils.isEmpty(eventValue)) {
            Analytics.trackEvent(eventKey);
        } else {
            Analytics.trackEvent(eventKey, eventValue);
        }
    }

    @JavascriptInterface
    public boolean isWifi() {
        return NetUtils.isWifi();
    }

    /**
     * This method and the switchTab methods below each build a DeepLink for a fixed main-screen
     * target and open its string form through Navigator.openMain.
     */
    @JavascriptInterface
    public void switchTabToSystem() {
        // 系统消息
        Navigator.openMain(new DeepLink("system_notify").toString());
    }

    @JavascriptInterface
    public void switchTabToInteraction() {
        // 互动消息
        Navigator.openMain(new DeepLink("interaction").toString());
    }

    @JavascriptInterface
    public void switchTabToGameNotify() {
        // 游戏通知
        Navigator.openMain(new DeepLink("game_notify").toString());
    }

    @JavascriptInterface
    public void switchTabToMsg() {
        // 消息
        Navigator.openMain(new DeepLink("message").toString());
    }

    @JavascriptInterface
    public void switchTabToComming() {
        Navigator.openMain(new DeepLink("coming").toString());
    }

    @JavascriptInterface
    public void switchTabToFind() {
        // 发现
        Navigator.openMain(new DeepLink("discover").toString());
    }

    @JavascriptInterface
    public void switchTabToIndex() {
        // 首页
        Navigator.openMain(new DeepLink("index").toString());
    }

    @JavascriptInterface
    public void switchTabToMine() {
        // 我的
        Navigator.openMain(new DeepLink("my").toString());
    }

    /**
     * The rank link carries the given position through appendPosition.
     */
    @JavascriptInterface
    public void switchTabToRank(int position) {
        Navigator.openMain(new DeepLink("ranks").appendPosition(position).toString());
    }

    @JavascriptInterface
    public void switchTabToRecommend() {
        // 推荐
        Navigator.openMain(new DeepLink("recommend").toString());
    }


    @JavascriptInterface
    public void showTransferDialog() {
        new TransferDialog().show();
    }

    /**
     * Returns the index LanguageHelper holds for the current language.
     */
    @JavascriptInterface
    public int getLanguageId() {
        return LanguageHelper.getInstance().getLanguageIndex();
    }

    /**
     * Hands the url to AppPackageUtils.openBrowser instead of loading it in a web view.
     */
    @JavascriptInterface
    public void toExternalBrowser(String url) {
        AppPackageUtils.openBrowser(url);
    }

    /**
     * Returns the stored theme type. When none is stored (-1), it derives the value from the
     * system: 2 if night mode is on, 1 if not. For example, unset with a dark system theme gives
     * 2; a stored value is returned unchanged.
     */
    @JavascriptInterface
    public int themeDarkMode() {
        int mode = KVUtils.get().getInt("app_theme_type", -1);
        if (mode == -1) {
            mode = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ?
                    2 : 1;
        }
        return mode;
    }
}
