/*
 * Shows a generic web page reached through the "/app/browser" route. onCreate picks the X5 or
 * system WebView core from tbs, registers AppInterface on the page as "app", wires the toolbar
 * refresh button and loads url. Back steps through web history while canGoBack is true and history
 * remains; otherwise the activity posts a UrlHolder carrying url on EventBus and finishes. On each
 * resume, the page's onResume() function is called through callJavascript.
 */
package com.sellavo.play.ui.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ActivityBrowserBinding;
import com.sellavo.play.databinding.ToolbarBrowserBinding;
import com.sellavo.play.view.web.X5WebView;
import com.tencent.smtt.sdk.QbSdk;

import event.UrlHolder;
import org.greenrobot.eventbus.EventBus;
import com.elvishew.xlog.XLog;

@Route(path = "/app/browser",
        name = "通用网页")
public class BrowserActivity extends Hilt_BrowserActivity<ActivityBrowserBinding, ToolbarBrowserBinding> {
    /**
     * These fields keep their initial values when the launching intent lacks the matching extra.
     */
    @Autowired(name = "title", desc = "标题")
    String title = "";

    @Autowired(name = "url", desc = "链接")
    String url;

    /**
     * The page can change this at runtime through AppInterface.canGoBack, which calls
     * setCanGoBack.
     */
    @Autowired(name = "canGoBack", desc = "禁用返回h5上一层")
    boolean canGoBack = true;

    /**
     * Sets how refresh works: true calls reload() on the current page, while false loads url again
     * and so returns to the starting address.
     */
    @Autowired(name = "reload", desc = "刷新逻辑 使用reload")
    boolean reload = false;

    @Autowired(name = "tbs", desc = "是否使用x5内核")
    boolean tbs = true;

    @Override
    public ActivityBrowserBinding createContentBinding() {
        return ActivityBrowserBinding.inflate(getLayoutInflater());
    }

    @Override
    public ToolbarBrowserBinding createToolbarBinding() {
        return ToolbarBrowserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        if (tbs) {
            QbSdk.unForceSysWebView();
        } else {
            QbSdk.forceSysWebView();
        }
        binding.webView.setProgressBarEnable(true);
        // Page script reaches the bridge as the global object "app", for example app.route(path).
        binding.webView.addJavascriptInterface(new AppInterface(this), "app");
        if (toolbar != null) {
            toolbar.refresh.setOnClickListener(this::onRefreshClick);
            binding.webView.setTitleView(toolbar.title, title);
        }
        loadRequestedUrl();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast requires the chrome client to be an X5WebView.ChromeClient. A non-null
            // custom view callback means a fullscreen view is showing, and back only hides it.
            if (((X5WebView.ChromeClient) binding.webView.getWebChromeClient()).getCustomViewCallback() != null) {
                binding.webView.getWebChromeClient().onHideCustomView();
                return false;
            } else {
                if (canGoBack) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return false;
                    } else {
                        publishUrlAndFinish();
                        return true;
                    }
                } else {
                    publishUrlAndFinish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the same history and close rules as onKeyDown, without the fullscreen check.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                publishUrlAndFinish();
            }
        } else {
            publishUrlAndFinish();
        }
    }

    /**
     * Posts the url the screen was opened with, not the page currently shown, and then finishes.
     */
    private void publishUrlAndFinish() {
        UrlHolder holder = new UrlHolder(url);
        EventBus.getDefault().post(holder);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        callJavascript("onResume");
    }

    /**
     * A null or empty url leaves the web view without a page.
     */
    protected void loadRequestedUrl() {
        XLog.d("请求的网址:" + url);
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    private void onRefreshClick(View view) {
        toolbar.refresh.startAnimation(ViewUtils.getRotateAnimation());
        if (reload) {
            binding.webView.reload();
        } else {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * action must be a bare function name: "onResume" becomes "javascript:onResume()" and runs
     * with no arguments.
     */
    void callJavascript(String action) {
        binding.webView.loadUrl("javascript:" + action + "()");
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }
}
