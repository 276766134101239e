/*
 * A WebView from the X5 SDK that sets up its own settings, user agent, client callbacks, Referer
 * header, optional progress bar and fullscreen video. Page events feed two optional listeners. A
 * LoadListener hears of finished loads and of the single fallback redirect. A WebVideoCallback
 * gets first-load and no-network callbacks and stops the system-bar and orientation changes.
 * Without that callback, a load error on the shop or activity host is retried once on its fallback
 * host, after which the redirected flag hides results from the failed host. The page callbacks
 * share the firstLoad flag: it is cleared after the first finished page and set again when a
 * network failure is reported.
 */
package com.sellavo.play.view.web;

import app.common.UrlParamsBuilder;
import app.navigation.Navigator;
import app.network.UserAgent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.ui.browser.ActionActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import webview.LoadListener;
import app.web.video.WebVideoCallback;
import app.web.video.WebVideoWrapper;

import logging.LoggerFactory;
import logging.Logging;

public class X5WebView extends WebView {

    private final Logging.WebViewLogger logger = LoggerFactory.getLogger(getClass().getSimpleName());
    private LoadListener loadListener;
    /**
     * Mini-game page callbacks: onVideoTitle when the first load starts, onVideoLoaded when a page
     * finishes (with whether it was the first load), and onVideoShow when a load fails for lack of
     * network.
     */
    private WebVideoCallback miniLoadListener;
    /**
     * Set only by redirectDomain and never reset, so each view makes at most one fallback
     * redirect.
     */
    private boolean redirected = false;
    private TextView titleView;
    /**
     * When this is non-empty, page titles are not copied into titleView.
     */
    private String fixedTitle;
    private boolean progressBarEnabled;
    private boolean firstLoad = true;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // 浏览器设置
        setWebChromeClient(new ChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (loadListener != null) {
                    // After the redirect, a finish for a URL still on a primary host is not
                    // reported, so completion comes only from other URLs.
                    if (redirected && (url.contains("shop.primary.example") || url.contains("act.primary.example"))) {
                        // skip
                    } else {
                        loadListener.onLoadFinished();
                    }
                }

                if (miniLoadListener != null) {
                    // Receives firstLoad before it is cleared below, so the first finished page is
                    // reported as true.
                    miniLoadListener.onVideoLoaded(webView, url, firstLoad);
                }

                if (firstLoad) {
                    // 重置标志
                    firstLoad = false;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (miniLoadListener != null) {
                    // Fires only for the first load, or for the next load after a network error
                    // has set the flag again.
                    if (firstLoad) {
                        miniLoadListener.onVideoTitle(url);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On Android 6.0 and above this overload returns early and leaves errors to the
                // request-based overload below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (miniLoadListener != null) {
                    // 6.0以下执行
                    if (description.contains("ERR_INTERNET_DISCONNECTED") || description.contains("ERR_CONNECTION_ABORTED")) {
                        firstLoad = true;
                        miniLoadListener.onVideoShow();
                    } else {
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!NetUtils.isConnected()) {
                                    firstLoad = true;
                                    miniLoadListener.onVideoShow();
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // This overload has no frame information, so any failing URL on a primary host
                    // is retried on its fallback host.
                    redirectDomain(failingUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError rerr) {
                // 网络问题
                super.onReceivedError(view, request, rerr);
                if (miniLoadListener != null) {
                    if (rerr.getDescription().toString().contains("ERR_INTERNET_DISCONNECTED") || rerr.getDescription().toString().contains("ERR_CONNECTION_ABORTED")) {
                        firstLoad = true;
                        miniLoadListener.onVideoShow();
                    } else {
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!NetUtils.isConnected()) {
                                    firstLoad = true;
                                    miniLoadListener.onVideoShow();
                                }
                            }
                        }, 1000);
                    }
                } else if (request.isForMainFrame()) {
                    redirectDomain(request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The app's own scheme goes to Navigator. Other non-http schemes go to an external
                // activity, with a toast if starting it throws. URLs starting with "http", https
                // included, load in this view. Returning true stops the view from loading any URL
                // on its own.
                if (url.startsWith("sampleapp://")) {
                    logger.debug("自定义协议:" + url);
                    Navigator.navigateToUri(Uri.parse(url));
                } else if (!url.startsWith("http")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(getContext().getString(R.string.web_install_tip));
                    }
                } else {
                    // ctx is the constructor's context; inside ActionActivity, language parameters
                    // are added to the URL before loading.
                    String activityName = ctx.getClass().getSimpleName();
                    if (ActionActivity.class.getSimpleName().equals(activityName)) {
                        webView.loadUrl(UrlParamsBuilder.create().appendLangParams(url));
                    } else {
                        webView.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView,
                                           SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // 证书校验失败时取消加载
                sslErrorHandler.cancel();
            }
        });

        WebSettings ws = getSettings();

        ws.setJavaScriptEnabled(true); // 得到支持JS
        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 设置脚本是否允许自动打开弹窗
        ws.setAllowFileAccess(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新排版

        ws.setSupportZoom(true); // 支持缩放
        ws.setBuiltInZoomControls(true); // 启用内置缩放装置
        ws.setUseWideViewPort(true); // 支持viewport

        ws.setSupportMultipleWindows(true);

        ws.setLoadWithOverviewMode(true); // 显示缩放比率，按屏幕比率缩放
        ws.setAppCacheEnabled(true); // 启用/禁用H5应用缓存（Application Caches API）
        ws.setDomStorageEnabled(true); // 启用存储

        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);// 启用插件

        // Caching is off by default; setMiniLoadListener switches it to the default mode.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The app's agent string and a marker token are added after the stock user agent,
        // separated by ";".
        String userAgent = ws.getUserAgentString();
        ws.setUserAgentString(
                userAgent + ";" + UserAgent.getUserAgent() + ";" + "@SampleApp_android_web@");

        this.getView().setClickable(true);
    }

    /**
     * Creates the bar only when it is enabled. Each call with the flag on adds a new 2dp-high bar
     * as a child.
     */
    private void initProgressBar() {
        if (progressBarEnabled) {
            progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(2F));
            progressBar.setLayoutParams(params);
            Drawable drawable = getResources().getDrawable(R.drawable.web_progress_bar_states);
            progressBar.setProgressDrawable(drawable);
            addView(progressBar);
        }
    }

    /**
     * String.replace swaps every occurrence of the primary host. The shop host is checked first.
     * If neither host appears, nothing happens and redirected stays false, so a later error can
     * still redirect.
     */
    private void redirectDomain(String url) {
        if (!redirected) {
            String redirectUrl = null;
            if (url.contains("shop.primary.example")) {
                redirectUrl = url.replace("shop.primary.example", "shop.fallback.example");
            } else if (url.contains("act.primary.example")) {
                redirectUrl = url.replace("act.primary.example", "act.fallback.example");
            }
            if (!TextUtils.isEmpty(redirectUrl)) {
                redirected = true;
                if (loadListener != null) {
                    loadListener.onRedirect();
                }
                // Goes through the overridden loadUrl, so the fallback request also carries the
                // Referer header.
                loadUrl(redirectUrl);
            }
        }
    }

    @Override
    public void loadUrl(final String url) {
        // 附带Referer请求头
        Map<String, String> referer = new HashMap<>();
        referer.put("Referer", "https://api.service.example");
        loadUrl(url, referer);
        logger.debug("请求的网址:" + url);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Moves the bar to the scroll offset so it stays at the top-left of the visible area while
        // the page scrolls.
        if (progressBarEnabled) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
            lp.x = x;
            lp.y = y;
            progressBar.setLayoutParams(lp);
        }
        super.onScrollChanged(x, y, oldX, oldY);
    }

    /**
     * Also enables the database and switches the cache mode to default, which affects later loads.
     * It also stops ChromeClient from hiding bars and rotating the screen for video.
     */
    public void setMiniLoadListener(WebVideoCallback miniLoadListener) {
        this.miniLoadListener = miniLoadListener;
        WebSettings ws = getSettings();
        ws.setDatabaseEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Call this before progress or scroll events arrive, because with the flag on those handlers
     * use the bar it creates.
     */
    public void setProgressBarEnable(boolean progressBarEnabled) {
        this.progressBarEnabled = progressBarEnabled;
        this.initProgressBar();
    }

    public void setTitleView(TextView titleView, String fixedTitle) {
        this.titleView = titleView;
        this.fixedTitle = fixedTitle;
    }

    /**
     * An inner class, so it reads the outer view's bar, title and listener fields directly.
     */
    public class ChromeClient extends WebChromeClient {
        private View customView;
        private IX5WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (progressBarEnabled) {
                // Progress 100 hides the bar; any other value shows it and sets the progress.
                if (progress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(progress);
                }
            }

            super.onProgressChanged(webView, progress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // After the redirect, titles from pages whose original URL is still on a primary host
            // are ignored.
            if (!redirected || (!webView.getOriginalUrl().contains("shop.primary.example") && !webView.getOriginalUrl().contains("act.primary.example"))) {
                if (titleView != null && TextUtils.isEmpty(fixedTitle)) {
                    titleView.setText(title);
                }
            }
        }

        /**
         * Wraps the video view and adds it to the window's decor view, which requires the context
         * to be an Activity. Without the video callback, it also hides the system bars and locks
         * to sensor landscape.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (view == null) return;
            WebVideoWrapper webVideoWrapper = new WebVideoWrapper(getContext(), view);
            ViewGroup viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            if (miniLoadListener == null) {
                ImmersionBar.with((Activity) getContext())
                        .fullScreen(true)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init();
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            viewGroup.addView(webVideoWrapper);
            this.customView = webVideoWrapper;
            this.customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: removes the wrapper, tells the SDK the view is hidden,
            // clears both fields, and then restores the bars and portrait when the video callback
            // is absent.
            if (customView != null) {
                ViewGroup viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
                viewGroup.removeView(customView);
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }

                this.customView = null;
                this.customViewCallback = null;

                if (miniLoadListener == null) {
                    ImmersionBar.with((Activity) getContext())
                            .fullScreen(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        public IX5WebChromeClient.CustomViewCallback getCustomViewCallback() {
            return this.customViewCallback;
        }
    }
}
