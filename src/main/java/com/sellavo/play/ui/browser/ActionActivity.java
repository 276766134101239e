/*
 * Hosts an activity web page in a WebView and links it to native download and install state.
 * Through the download interface, the page supplies a JavaScript callback name and a comma list of
 * package names. The activity then pushes each package's status to that callback on RxBus download
 * and APK changes and on every resume after the first. It also records a visit and loads the
 * favourite state for a real id, offers a menu for favouriting and feedback, and lets Back step
 * through page history unless that is disabled.
 */
package com.sellavo.play.ui.browser;

import app.common.Analytics;
import app.common.GameDownloadHelper;
import app.common.UrlParamsBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Keep;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ActivityActionBinding;
import com.sellavo.play.databinding.ToolbarActionBinding;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.view.collection.CollectImageView;
import com.sellavo.play.view.web.X5WebView;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.drawable.DpConverter;

import app.event.ActivityCloseEvent;
import event.CollectState;

import webview.LoadListener;

import user.UserManager;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.navigation.Navigator;

@Route(name = "活动页", path = "/app/action")
public class ActionActivity
        extends Hilt_ActionActivity<
                ActionViewModel, ActivityActionBinding, ToolbarActionBinding> {

    @Autowired(name = "title", desc = "标题")
    String title = "";

    @Autowired(name = "url", desc = "链接")
    String url;

    @Autowired(name = "id", desc = "活动id")
    long id;

    /**
     * Callback names must be dotted identifiers such as app.onStatus or window.cb; anything else,
     * e.g. "cb();x", fails the match and nothing is run.
     */
    private static final Pattern JS_FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Set by the page each time it queries statuses; until then every status push is skipped.
     */
    private String callbackName;

    /**
     * Holds the packages the page asked about, in request order and without duplicates; entries
     * are added but never removed.
     */
    private final List<String> packageNames = new ArrayList<>();

    /**
     * When false, Back closes the activity instead of going back in the page history;
     * setWebBackEnabled changes it.
     */
    private boolean webBackEnabled = true;

    private CollectImageView collectView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is stored first because the favourite query and the collect view both read it
        // back from the view model.
        viewModel.setActionId(id);

        // A visit is recorded only for a real id; 0, the default when no id extra was passed,
        // skips it.
        if (id > 0) {
            viewModel.saveAccessRecord(id, TimeUtils.getCurrentTimesTamp(), 3, null);
        }

        viewModel.getActionCollectStatus();

        setTitle(title);

        binding.webView.setProgressBarEnable(true);
        binding.webView.addJavascriptInterface(new AppInterface(this), "app");
        addDownloadInterface();

        binding.webView.setLoadListener(
                new LoadListener() {
                    @Override
                    public void onLoadStarted() {
                        binding.loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFinished() {
                        binding.loading.setVisibility(View.GONE);
                    }
                });
        // Language parameters are added once and the result is kept in url, so the refresh button
        // and the close-event reload use the same address.
        url = UrlParamsBuilder.create().appendLangParams(url);
        binding.webView.loadUrl(url);
        observeCollectState();
        bindToolbarListeners();
        binding.webView.setTitleView(toolbar.title, title);
        // LiveData delivers to an observer only after the activity has started, so collectView
        // exists before updateCollectState first runs.
        if (collectView == null) {
            collectView = new CollectImageView(this);
        }
        // The three RxSubscribe handlers below need this registration; onDestroy removes it before
        // super runs.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    private void bindToolbarListeners() {
        toolbar.refresh.setOnClickListener(this::reloadWebView);
        toolbar.more.setOnClickListener(this::showMoreMenu);
    }

    private void updateCollectState(Boolean state) {
        // 2 is the same target type that onEvent(CollectState) filters on.
        collectView.bindTarget(2, viewModel.getActionId(), state);
    }

    private void observeCollectState() {
        viewModel.getCollectStatusLiveData().observe(this, this::updateCollectState);
    }

    @Keep
    @RxSubscribe(tags = @Tag("tag.download.completed"))
    public void onDownloadComplete(DownloadModel downloadInfo) {
        // Nothing is pushed until the page has supplied both a callback and at least one package.
        if (TextUtils.isEmpty(callbackName) || ListUtils.isEmpty(packageNames)) {
            return;
        }
        String packageName = downloadInfo.getPackageName();
        if (packageNames.contains(packageName)) {
            // A finished download reports the fixed status 4 instead of asking getPackageStatus.
            notifyStatusChanged(packageName, 4);
        }
    }

    @Keep
    @RxSubscribe(tags = @Tag("tag.download.changed"))
    public void onDownloadStatusChanged(NotifDownloadChangedInfo changedInfo) {
        if (TextUtils.isEmpty(callbackName) || ListUtils.isEmpty(packageNames)) {
            return;
        }

        final String packageName = changedInfo.getDownloadModel().getPackageName();
        if (packageNames.contains(packageName)) {
            // Other changes are re-evaluated through getPackageStatus, so an upgrade in progress
            // or an installed app outranks the download record.
            notifyStatusChanged(packageName, getPackageStatus(packageName));
        }
    }

    @Keep
    @RxSubscribe(tags = @Tag("tag.apk.changed"))
    public void onApkChanged(Intent intent) {
        if (TextUtils.isEmpty(callbackName) || ListUtils.isEmpty(packageNames)) {
            return;
        }

        String action = intent.getAction();
        final String packageName = GameDownloadHelper.getIntentData(intent);
        // The package comes from the intent data and is not checked against packageNames here.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            notifyStatusChanged(packageName, DownloadInterface.DOWNLOAD);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)
                || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            notifyStatusChanged(packageName, DownloadInterface.INSTALLED);
        }
    }

    private void addDownloadInterface() {
        binding.webView.addJavascriptInterface(
                new DownloadInterface(this, (packageNames, callbackName) -> {
                    return getInstallStatusJson(packageNames, callbackName);
                }),
                "downloadInterface");
    }

    private void reloadWebView(View v) {
        toolbar.refresh.startAnimation(ViewUtils.getRotateAnimation());
        binding.webView.loadUrl(url);
    }

    private void showMoreMenu(View anchor) {
        // The popup is 68dp wide with 16dp elevation and drops below the anchor aligned to its
        // end, shifted 16dp left and 10dp down.
        final PopupWindow window =
                new PopupWindow(
                        DpConverter.dpToPx(68.0F),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        final View moreView = View.inflate(this, R.layout.pop_action_more, null);
        window.setContentView(moreView);
        window.setOutsideTouchable(true);
        window.setElevation(DpConverter.dpToPx(16.0F));
        window.showAsDropDown(
                anchor,
                -DpConverter.dpToPx(16.0F),
                DpConverter.dpToPx(10.0F),
                Gravity.END);

        TextView collect = moreView.findViewById(R.id.collect);
        collect.setText(
                ResUtils.getString(
                        collectView.isCollected() ? R.string.cancel_collect : R.string.add_collect));
        collect.setOnClickListener(v -> onCollectClick(window, v));
        // Favouriting needs a real activity id, so the entry is hidden when id is 0 or less.
        collect.setVisibility(id > 0 ? View.VISIBLE : View.GONE);
        moreView.findViewById(R.id.feedback)
                .setOnClickListener(v -> onFeedbackClick(window, v));
    }

    private void onCollectClick(PopupWindow window, View v) {
        window.dismiss();
        // Logged-out users are sent to login, and the favourite state is left unchanged.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.startLogin(this);
            return;
        }
        if (collectView != null) {
            // The click is delegated to collectView, which already holds the target set by
            // updateCollectState.
            collectView.performClick();
        }
    }

    private static void onFeedbackClick(PopupWindow window, View v) {
        window.dismiss();
        Navigator.openFeedback();
        Analytics.track("activity_feedback");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open full-screen custom view from the page is closed first, and the method
            // returns before any navigation.
            if (((X5WebView.ChromeClient) binding.webView.getWebChromeClient())
                            .getCustomViewCallback()
                    != null) {
                binding.webView.getWebChromeClient().onHideCustomView();
                return false;
            }
            if (webBackEnabled) {
                String originalUrl = binding.webView.getOriginalUrl();
                // On either portal host the page never steps back in history; Back then closes the
                // activity, as it does at the start of the history.
                if (binding.webView.canGoBack()
                        && !originalUrl.contains("shop.portal.example")
                        && !originalUrl.contains("act.portal.example")) {
                    binding.webView.goBack();
                    return false;
                }
                // After finish, the key event still falls through to super.onKeyDown.
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Matches the key handling without the custom-view check: it steps back in history where
        // allowed and finishes otherwise.
        if (webBackEnabled) {
            onBack();
        } else {
            finish();
        }
    }

    private void onBack() {
        String url = binding.webView.getOriginalUrl();
        if (!binding.webView.canGoBack()
                || url.contains("shop.portal.example")
                || url.contains("act.portal.example")) {
            finish();
        } else {
            binding.webView.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume directly follows onCreate, while the page is only starting to load, so
        // statuses and the page's onResume call go out only on later resumes.
        if (resumePending) {
            resumePending = false;
        } else {
            reportAllStatuses();
            callJavascript("onResume");
        }
    }

    private boolean resumePending = true;

    private String getInstallStatusJson(String packageNames, String callback) {
        // The callback is stored even when the package list is empty, and in that case null is
        // returned.
        callbackName = callback;
        if (TextUtils.isEmpty(packageNames)) {
            return null;
        }

        // Empty entries and duplicates are dropped, e.g. "a,,b,a" adds a and b; the JSON then
        // covers every tracked package, not just the ones in this request.
        String[] array = packageNames.split(",");
        for (String s : array) {
            if (TextUtils.isEmpty(s) || this.packageNames.contains(s)) {
                continue;
            }
            this.packageNames.add(s);
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (String packageName : this.packageNames) {
                JSONObject object = new JSONObject();
                object.put("packageName", packageName);
                object.put("status", getPackageStatus(packageName));
                jsonArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    private int getPackageStatus(String packageName) {
        // Order matters: an upgrade download outranks an installed app, an installed app outranks
        // any download record, and with no record the status is DOWNLOAD.
        if (GameUpgradeManager.getInstance().isDownloading(packageName)) {
            return DownloadInterface.UPGRADE;
        }

        if (ApkInstallHelper.checkInstalled(packageName)) {
            return DownloadInterface.INSTALLED;
        }

        DownloadModel download = DownloadManager.getInstance().getDownloadInfo(packageName);
        return download != null
                ? DownloadInterface.switchStatus(download.getStatus())
                : DownloadInterface.DOWNLOAD;
    }

    private void reportAllStatuses() {
        if (TextUtils.isEmpty(callbackName) || ListUtils.isEmpty(packageNames)) {
            return;
        }

        for (String packageName : packageNames) {
            notifyStatusChanged(packageName, getPackageStatus(packageName));
        }
    }

    private void notifyStatusChanged(String packageName, int status) {
        // The name is checked here because the page can pass any string as the callback.
        if (callbackName == null || !JS_FUNCTION_NAME.matcher(callbackName).matches()) {
            return;
        }
        // The package is JSON-quoted and the status is passed as a quoted string, e.g.
        // app.onStatus("com.x",'4').
        binding.webView.loadUrl("javascript:" + callbackName + "("
                + JSONObject.quote(packageName) + ",'" + status + "')");
    }

    void callJavascript(String function) {
        // There are no arguments and no name check; above it is called with the fixed name
        // onResume.
        binding.webView.loadUrl("javascript:" + function + "()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent closeEvent) {
        // Any ActivityCloseEvent reloads the page at its stored address.
        binding.webView.loadUrl(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectState collectState) {
        // Only type-2 events, the type bound to the collect view, are considered; the first id
        // matching this activity updates its favourite state.
        if (collectState.getType() != 2) return;
        for (long id : collectState.getObjectIds()) {
            if (id == viewModel.getActionId()) {
                collectView.bindTarget(2, id, collectState.isCollected());
                break;
            }
        }
    }

    /** 设置返回键是否先在网页内后退 */
    public void setWebBackEnabled(boolean enabled) {
        webBackEnabled = enabled;
    }
}
