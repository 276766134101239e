/*
 * Hosts an H5 mini-game in a full-screen WebView. The launch helpers put title, url, icon, game
 * id, setType, source, direction, analytics data and a check flag into the intent. onCreate reads
 * them, sets the orientation or a static WebView proxy override (source 7), loads the url, and
 * keeps a loading dialog up until the page listener reports it shown; the bars are hidden
 * afterwards. A positive game id also fetches the detail in the background to refresh the dialog,
 * track analytics and supply a url when none was passed. Back, the dialog or a CloseEvent close it
 * and revert the proxy.
 */
package com.sellavo.play.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.zenvario.ZenvaRioManager;
import app.common.AddressUtils;
import app.common.AnalyticsTracker;
import event.CloseEvent;
import logging.AppLog;
import app.network.ServerConfig;
import app.repository.RepositoryProvider;
import app.http.TaskRunner;
import app.web.video.WebVideoCallback;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.model.entity.base.ApiResult;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import androidx.webkit.ProxyConfig;

import java.util.concurrent.Executor;

import org.greenrobot.eventbus.ThreadMode;

@Route(name = "小游戏网页", path = "/app/dorriRen")
public class MiniGameBrowserActivity extends Hilt_MiniGameBrowserActivity {
    //加载游戏URL
    private String url;
    //游戏图标
    private String icon;
    //游戏ID
    private long gameId;
    //小游戏打开方式
    private int setType;
    //小游戏运行环境
    private int source;

    /**
     * 2 locks sensor landscape, 3 locks sensor portrait, and anything else follows the sensor. It
     * is used only when setType is 1.
     */
    private int direction;
    /**
     * Analytics context from the intent. When present, a play_online event is tracked once the
     * game detail arrives.
     */
    private BigDataInfo bigDataInfo;
    /**
     * When true, a ZenvaRioManager check is started in onCreate and its timers are stopped in
     * onDestroy.
     */
    private boolean shouldCheck;
    //代理设置switch
    private static boolean proxyEnabled;

    private ZenvaRioManager miniGameChecker;

    /**
     * Receives CloseEvent on the main thread and closes the browser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        closeBrowser();
    }

    /**
     * The proxy is reverted before the finishing check, so it is undone even when the activity is
     * already finishing. The WebView is destroyed before finish is called. The loading dialog's
     * close button and back key also call this method.
     */
    void closeBrowser() {
        revertProxy();
        if (!isFinishing()) {
            if (binding != null) {
                binding.webView.destroy();
            }
            finish();
        }
    }

    /**
     * 显示游戏详情接口获取到的 ICON 和 title
     */
    private void updateLoadingInfo(String title, String iconUrl) {
        // Only a dialog that is still showing is updated. Once dismissLoading has nulled it, late
        // detail results are dropped.
        if (!isFinishing()) {
            if (miniGameLoadingDialog != null && miniGameLoadingDialog.isShowing()) {
                miniGameLoadingDialog.updateInfo(title, iconUrl);
            }
        }
    }

    private void hideBars() {
        // setType 1 keeps the custom orientation chosen at start. Every other type is released to
        // follow the sensor.
        if (setType != 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        getToolbar().toolbar.setVisibility(View.GONE);
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Hiding the bars also removes the loading dialog if the page's shown signal never came.
        dismissLoading();
    }

    // 标识 H5 小游戏是否加载完成
    private boolean pageLoaded = false;
    /**
     * Runs after each load is reported. A yandex url waits 3500 ms before hiding the bars, and any
     * other url waits 2500 ms.
     */
    void onPageFinished(String url) {
        int delayTime;
        if (url.contains("yandex")) {
            delayTime = 3500;
        } else {
            delayTime = 2500;
        }
        binding.webView.postDelayed(this::hideBars, delayTime);

        // Until the page reports itself shown, every finished load schedules
        // blockExternalNavigation again.
        if (!pageLoaded) {
            blockExternalNavigation();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Clears pageLoaded so blocking is scheduled again for the reloaded page, and fetches the
        // detail again. When offline, only a toast is shown.
        if (NetUtils.isConnected()) {
            pageLoaded = false;
            showLoading(icon, title);
            showContent();
            binding.webView.loadUrl(url);
            loadGameDetailIfNeeded();
        } else {
            ToastUtils.show(R.string.default_network_error);
        }
    }

    /**
     * Left empty because loading is done in onCreate and onDetailLoaded, which can hold it back
     * 200 ms while the proxy is applied.
     */
    @Override
    protected void loadRequestedUrl() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Page scripts get AppInterface under the name kipoMiniApp, and any interface registered
        // as "app" is removed.
        binding.webView.addJavascriptInterface(new AppInterface(this), "kipoMiniApp");
        binding.webView.removeJavascriptInterface("app");
        //小游戏隐藏刷新按钮
        if (toolbar != null) {
            toolbar.refresh.setVisibility(View.GONE);
        }

        url = getIntent().getStringExtra("url");
        icon = getIntent().getStringExtra("icon");
        gameId = getIntent().getLongExtra("game_id",0);
        setType = getIntent().getIntExtra("setType", 0);
        source = getIntent().getIntExtra("source", 0);
        direction = getIntent().getIntExtra("direction", 0);
        bigDataInfo = (BigDataInfo) getIntent().getSerializableExtra("bigDataInfo");
        shouldCheck = getIntent().getBooleanExtra("shouldCheck",false);
        if (shouldCheck) {
            miniGameChecker = new ZenvaRioManager(null, null, null);
            miniGameChecker.startCheck();
        }

        boolean needDelay = false;
        // With setType 1 the direction is applied. Otherwise source 7 turns on the proxy, and
        // source 9 follows the sensor.
        if (setType == 1) {
            // 自定义方向
            if (direction == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (direction == 3) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else {
            if (source == 7) {
                enableProxy();
                needDelay = true;
            } else {
                if (source == 9) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }
        // An empty url loads nothing here; a detail fetch may supply one later. When the proxy was
        // just enabled, loading waits 200 ms, because the proxy override is applied
        // asynchronously. Otherwise it is posted with no delay.
        if(!TextUtils.isEmpty(url)){
            long delayTime = 0;
            if (needDelay) {
                delayTime = 200;
            }
            binding.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webView.loadUrl(url);
                }
            }, delayTime);
        }

        showLoading(icon, title);
        // onVideoShow ends the loading state. onVideoTitle blocks network images, and
        // onVideoLoaded unblocks them, injects the page script and reports a finished load.
        binding.webView.setMiniLoadListener(new WebVideoCallback() {
            @Override
            public void onVideoShow() {
                //网页加载完毕
                pageLoaded = true;
                showContent();
                dismissLoading();
            }

            @Override
            public void onVideoLoaded(WebView webView, String url, boolean firstLoad) {
                // When offline, a finished load gets no script injection and no bar hiding.
                if (!NetUtils.isConnected()) return;
                binding.webView.getSettings().setBlockNetworkImage(false);
                // The random query value makes each load request a different script url. The
                // script is appended to the page 500 ms later.
                final String script = "var newscript = document.createElement(\"script\");\n" +
                        "newscript.src=\"https://" + ServerConfig.wwwDomain + "/comstatic/js/sellavo-minigame.js?rand=" + Math.random() + "\";\n" +
                        "document.body.appendChild(newscript);";
                binding.webView.postDelayed(() -> runJavascript(script), 500);
                // For poki urls that are not kids urls, and for setType 3, only later loads count
                // as finished. For example, a poki url with firstLoad true does nothing here.
                if ((url.contains("poki") && !url.contains("kids")) || setType == 3) {
                    if (!firstLoad) onPageFinished(url);
                } else {
                    onPageFinished(url);
                }
            }

            @Override
            public void onVideoTitle(String url) {
                binding.webView.getSettings().setBlockNetworkImage(true);
            }

            private void runJavascript(String script) {
                binding.webView.loadUrl("javascript:" + script);
            }
        });

        // Runs whether or not the intent had a url. onDetailLoaded loads the detail url only when
        // the intent url was empty.
        loadGameDetailIfNeeded();

        binding.webView.getSettings().setBuiltInZoomControls(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the checker's timers so they don't run after the activity is gone.
        if (miniGameChecker != null) {
            miniGameChecker.stopTimers();
            miniGameChecker = null;
        }
        // Reverting again here covers exits that skip closeBrowser. It does nothing when the proxy
        // was never enabled or has already been reverted.
        revertProxy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the browser rather than navigating back inside the game page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeBrowser();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismissLoading() {
        // After the dialog is dismissed it is set to null. The next showLoading then builds a new
        // dialog, and updateLoadingInfo ignores late updates.
        if (!isFinishing()) {
            if (miniGameLoadingDialog != null && miniGameLoadingDialog.isShowing()) {
                miniGameLoadingDialog.dismiss();
                miniGameLoadingDialog = null;
            }
        }
    }

    private MiniGameLoadingDialog miniGameLoadingDialog;
    /**
     * Reuses the dialog if one is still held, refreshing its icon and title before showing it.
     */
    public void showLoading(String icon, CharSequence title) {
        if (miniGameLoadingDialog == null) {
            miniGameLoadingDialog = new MiniGameLoadingDialog();
        }
        miniGameLoadingDialog.setIconUrl(icon);
        miniGameLoadingDialog.setTitleText(title);
        miniGameLoadingDialog.show();
    }

    private void fetchGameDetail() {
        // Calls the Kotlin suspend repository method from Java by passing an explicit
        // Continuation. Any result that is not a BaseResp, such as a failure, only shows a network
        // toast.
        RepositoryProvider.getInstance().getFeedRepository().getGameDetail(gameId, new kotlin.coroutines.Continuation<BaseResp<? extends GameDetailInfo>>() {
            @Override
            public void resumeWith(Object objectResult) {
                if (!(objectResult instanceof BaseResp)) {
                    ToastUtils.show(R.string.network_exception);
                    return;
                }
                BaseResp r = (BaseResp) objectResult;
                Object result = r.getResult();
                // Results that are not a GameDetailInfo are ignored without a message.
                if (result instanceof GameDetailInfo) {
                    if(bigDataInfo!= null) {
                        //重新构造大数据实体类
                        BigDataInfo info = new BigDataInfo(bigDataInfo.getPrePlace(), bigDataInfo.getPrePlacePos(), (GameDetailInfo) result);
                        info.setEventName("play_online");
                        String passThrough = bigDataInfo.getPassThrough();
                        info.setPassThrough(passThrough);
                        AnalyticsTracker.getInstance().track(info);
                    }

                    GameDetailInfo detailInfo = (GameDetailInfo) result;
                    // url, setType, source and direction are overwritten from the detail even when
                    // the intent supplied them. Only an empty intent url leads to a new load.
                    url = detailInfo.getDownloadInfo().getGameUrl();
                    final String oldUrl = getIntent().getStringExtra("url");
                    final String title = detailInfo.getTitle();
                    final String icon = detailInfo.getIcon();
                    setType = detailInfo.getDownloadInfo().getSetType();
                    source = detailInfo.getDownloadInfo().getSource();
                    // Same rule as in launch: unless setType is 1, source 8 forces setType 2.
                    if (setType != 1) {
                        if (source == 8) {
                            setType = 2;
                        }
                    }

                    direction = detailInfo.getDownloadInfo().getDirection();
                    // The fields are set on the callback's thread, and the UI work is posted to
                    // the main thread.
                    TaskRunner.runOnMainThread(() -> onDetailLoaded(title, icon, oldUrl));
                }
            }

            // Refreshes the dialog. When the intent had no url, it applies the orientation or
            // proxy the same way onCreate does and loads the detail url, with the same 200 ms
            // proxy delay. Source 9 gets no sensor orientation here.
            private void onDetailLoaded(String title, String icon, String oldUrl) {
                updateLoadingInfo(title, icon);
                if (TextUtils.isEmpty(oldUrl)) {
                    boolean needDelay = false;
                    if (setType == 1) {
                        // 自定义方向
                        if(direction == 2){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }else if( direction == 3) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    } else {
                        if (source == 7) {
                            enableProxy();
                            needDelay = true;
                        }
                    }
                    long delayTime = 0;
                    if (needDelay) {
                        delayTime = 200;
                    }
                    binding.webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.webView.loadUrl(url);
                        }
                    }, delayTime);
                }
            }

            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }
        });
    }

    private void loadGameDetailIfNeeded() {
        // A game id of 0 or less means there is no detail to fetch.
        if (gameId > 0) {
            TaskRunner.runInBackground(this::fetchGameDetail);
        }
    }

    /**
     * 开启代理
     */
    @SuppressLint("RequiresFeature")
    public static void enableProxy() {
        String proxy = "";
        if (AppConfig.globalSetting == null) return;
        proxy = AddressUtils.parseAddress(AppConfig.globalSetting.getClientMagicIds());
        if (!TextUtils.isEmpty(proxy) && AddressUtils.isChinaRegion() && androidx.webkit.WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
            AppLog.tag("setProxy").log("Support proxy");
            ProxyConfig.Builder builder = new ProxyConfig.Builder().addProxyRule(proxy);
            // 增加通配符配置
            for (String domain : ServerConfig.getWwwDomains()) {
                builder.addBypassRule(domain);
            }
            ProxyConfig proxyConfig = builder.addDirect().build();
            // The flag is set before the override completes, so a close that comes first still
            // issues a revert. The executor only logs and sets the flag; it doesn't run the empty
            // listener.
            proxyEnabled = true;
            androidx.webkit.ProxyController.getInstance().setProxyOverride(proxyConfig, new Executor() {
                @Override
                public void execute(Runnable command) {
                    AppLog.tag("setProxy").log("execute");
                    proxyEnabled = true;
                }
            }, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * 关闭代理
     */
    @SuppressLint("RequiresFeature")
    private static void revertProxy() {
        // Clears the override with an empty ProxyConfig. The flag resets only when the controller
        // hands completion to the executor, so a second call before then sends another revert.
        if (proxyEnabled) {
            ProxyConfig proxyConfig = new ProxyConfig.Builder().build();
            androidx.webkit.ProxyController.getInstance().setProxyOverride(proxyConfig, new Executor() {
                @Override
                public void execute(Runnable command) {
                    proxyEnabled = false;
                    AppLog.tag("setProxy").log("Revert proxy successful");
                }
            }, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Same as the full launch, but with the check flag and no analytics data.
     */
    public static void launchWithCheck(Context context, String title, String url, boolean showToolbar, boolean showReload,
                                      boolean useTbs, String icon, long gameId, int setType , int source, int orientation, boolean shouldCheck) {
        launch(context, title, url, showToolbar, showReload, useTbs, icon, gameId, setType, source,  orientation, null, shouldCheck);
    }

    public static void launch(Context context, String title, String url, boolean showToolbar, boolean showReload,
                              boolean useTbs, String icon, long gameId,int setType , int source, int orientation) {
        // Opens with no analytics data and no check.
        launchWithBigData(context, title, url, showToolbar, showReload, useTbs, icon, gameId, setType, source,  orientation, null);
    }

        /**
         * @param gameId 传0 无游戏详情
         */
    public static void launch(Context context, String title, String url, boolean showToolbar, boolean showReload,
                              boolean useTbs, String icon, long gameId,int setType , int source, int orientation,
                              BigDataInfo bigDataInfo, boolean shouldCheck) {
        // When offline, launching only shows a toast and never opens the activity.
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.default_network_error);
            return;
        }
        Intent intent = new Intent(context, MiniGameBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("canGoBack", showToolbar);
        intent.putExtra("reload", showReload);
        intent.putExtra("tbs", useTbs);
        intent.putExtra("icon", icon);
        intent.putExtra("game_id", gameId);//游戏详情id
        // Source 8 with any setType except 1 is stored as setType 2. For example, setType 0 with
        // source 8 opens as type 2.
        if (setType != 1 && source == 8) {
            setType = 2;
        }
        intent.putExtra("setType", setType);
        intent.putExtra("source", source);
        intent.putExtra("direction", orientation);
        intent.putExtra("bigDataInfo",bigDataInfo); //大数据
        intent.putExtra("shouldCheck",shouldCheck);
        // Page scripts and actions launch with the application context, which needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 携带大数据打开小游戏
     */
    public static void launchWithBigData(Context context, String title, String url, boolean showToolbar, boolean showReload,
                                         boolean useTbs, String icon, long gameId, int setType , int source, int orientation,
                                         BigDataInfo bigDataInfo) {
        launch(context,title,url,showToolbar,showReload,useTbs,icon,gameId,setType,source,orientation,bigDataInfo,false);
    }


    /**
     * After 1000 ms, if online, replaces the WebViewClient with one that cancels every navigation
     * the page starts. This keeps the game page in place and discards any client set before.
     */
    void blockExternalNavigation() {
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetUtils.isConnected()) {
                    binding.webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            return true;
                        }
                    });
                }
            }
        }, 1000);
    }
}
