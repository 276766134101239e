/*
 * Hosts the app's four-tab main screen at the "/app/main" route. onCreate builds a swipe-disabled
 * pager and a bottom bar whose positions must line up. Position 2 is treated as the message tab
 * everywhere: for the badge, the login fallback and close events. It starts app-wide managers and
 * routes an incoming protocol through DeepLink after a short delay. Startup dialogs appear once
 * the view model delivers its dialog list. Tabs chosen through the tab listener are parked in the
 * view model and applied in onResume. Back uses a three-second double-press exit, and releaseAll
 * tears down the shared singletons.
 */
package com.sellavo.play.ui.main;

import app.common.Analytics;
import app.common.AppPackageUtils;
import app.common.H5UrlBuilder;
import common.StartupTracker;
import app.common.ViewModelUtils;

import app.action.ActionDispatcher;
import app.dialog.BaseFragment;
import app.dialog.DialogManager;
import app.event.ActivityCloseEvent;
import event.IndexHolder;
import app.event.MessageActionEvent;
import app.http.TaskRunner;
import app.install.FileUtils2;
import app.language.LanguageHelper;
import app.link.DeepLink;
import app.message3.AppCacheHolder;
import app.navigation.Navigator;
import app.net.DownloadScheduler;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import app.channel.ChannelManager;
import user.UserManager;
import updateconfig.ApkUpdateOptions;
import webview.ActionEvent;
import updater.ApkUpdater;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.DownloadNotifier;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.GlobalNotificationManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.Constants;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.NotificationChannelUtil;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.PluralCheckUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.channel.ChannelInfo;
import com.sellavo.play.databinding.ActivityMainBinding;
import com.sellavo.play.dialog.AnnouncementDialog;
import com.sellavo.play.dialog.AppointmentOnlineDialog;
import com.sellavo.play.dialog.InstallRemindDialog;
import com.sellavo.play.dialog.LanguageTipsDialog;
import com.sellavo.play.dialog.NotifyPermissionDialog;
import com.sellavo.play.dialog.TokenDialog;
import com.sellavo.play.model.entity.DialogBean;
import com.sellavo.play.model.entity.GaoSuGameInfo;
import com.sellavo.play.model.entity.MessageNumInfo;
import com.sellavo.play.model.entity.Update;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.router.SchemeActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.sellavo.play.view.MainBottomView;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/main", name = "SellaVo")
public class MainActivity extends HiltInjectActivity<MainViewModel, ActivityMainBinding> {

    /**
     * Static teardown used on exit. It reloads the mute flag from storage (default true) and
     * releases the notification, upgrade, download and cache singletons. It also asks
     * ActivityCollector to finish all activities and empties the cached big-data entry.
     */
    public static void releaseAll() {
        Constants.videoPlayMute = KVUtils.get().getBoolean("video_play_mute",true);
        GlobalNotificationManager.getInstance().release();
        AppConfig.clearCache();
        GameUpgradeManager.getInstance().release();
        DownloadNotifier.getInstance().release();
        DownloadManager.getInstance().onDestroy();
        AppCacheHolder.getInstance().release();
        DownloadScheduler.getInstance().reset();
        ActivityCollector.getInstance().finishAll();
        RecommendViewModel.clearGaoSuCache();
        KVUtils.get().putString("cache_discover_card_big_data","");
    }
    /**
     * Filled by ARouter injection from the "protocol" extra. A non-empty value is routed through
     * DeepLink in onCreate and in onNewIntent.
     */
    @Autowired(name = "protocol", desc = "内部跳转")
    String protocol;

    /**
     * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
     * always show the tip.
     */
    private long lastBackPressTime = 0;
    /**
     * Version code stored by the previous launch, or 0 on a first install. It is read in onCreate
     * before being overwritten and later checked by showStartupDialogs.
     */
    private int lastAppVersion = 0;
    /**
     * Keeps the body of startAutoDownload to one run per onCreate, since both the 5-second post
     * and showStartupDialogs call it.
     */
    private boolean autoDownloadStarted = false;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Nothing is written to outState, so a recreated activity gets no saved view or fragment state
     * from this screen.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super
    }

    /**
     * Lets DeepLink switch tabs. It goes through selectTab so that out-of-range indices are
     * dropped.
     */
    DeepLink.TabSelector schemeCallback = this::selectTab;

    private void exitApp() {
        releaseAll();
        finish();
    }

    /**
     * Counts downloads in the Runing state. If any are running, it shows a confirm dialog and
     * returns true so the caller does not exit. Example: two running downloads pick the plural
     * message with count 2. The left button pauses downloads and exits; no action is attached to
     * the right button here.
     */
    private boolean showDownloadExitDialog() {
        int downloadTaskCount = 0;
        for (DownloadModel model : DownloadManager.getInstance().getDownloads().values()) {
            if (model.getStatus() == DownloadStatus.Runing) {
                downloadTaskCount++;
            }
        }
        if (downloadTaskCount > 0) {
            SimpleDialog simpleDialog = new SimpleDialog();
            simpleDialog.setTitle(R.string.dialog_exit_app_download_title);
            simpleDialog.setContent(PluralCheckUtils.getStringFormat(R.string.dialog_exit_app_download_msg, R.string.dialog_exit_app_download_msg_s, downloadTaskCount));
            simpleDialog.setLeftButton(R.string.dialog_exit_app_download_left_btn_text, this::pauseDownloadsAndExit);
            simpleDialog.setRightText(R.string.dialog_exit_app_download_right_btn_text);
            simpleDialog.show();
            return true;
        }
        return false;
    }

    private void pauseDownloadsAndExit() {
        DownloadManager.getInstance().exitAppPauseDownload();
        exitApp();
    }

    /**
     * Ignores indices outside the bottom bar; for example, a deep link asking for index 5 with
     * four tabs does nothing.
     */
    private void selectTab(int index) {
        if (index >= 0 && index < binding.bottomView.getItemCount()) {
            binding.bottomView.setCurrentItem(index);
        }
    }


    /**
     * Any configuration change delivered here (only those the manifest declares as handled)
     * relaunches a fresh MainActivity with no transition and finishes this one. The new intent
     * carries no protocol extra.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // 取消动画效果
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoDownloadStarted = false;
        // Order matters: pager page i must match bottom tab i, because position 2 is treated as
        // the message tab throughout this class.
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.main_tab_index), Navigator.getIndexService()));
        tabItems.add(new TabItem(getString(R.string.main_tab_discover), Navigator.getDiscoverService()));
        tabItems.add(new TabItem(getString(R.string.main_tab_message), Navigator.getMessageService()));
        tabItems.add(new TabItem(getString(R.string.main_tab_mine), Navigator.getMineService()));

        binding.viewpager.setTag("unable_scroll");
        // Swiping is off, so pages change only through the bottom bar. An offscreen limit equal to
        // the tab count (4) keeps every page alive once created.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setOffscreenPageLimit(tabItems.size());
        binding.viewpager.setAdapter(new TabPagerAdapter(this, tabItems));

        binding.bottomView.addTab(R.string.main_tab_index, "index.json", R.mipmap.ic_tab_index);
        binding.bottomView.addTab(R.string.main_tab_discover, "discover.json", R.mipmap.ic_tab_discover);
        binding.bottomView.addTab(R.string.main_tab_message, "message.json", R.mipmap.ic_tab_message);
        binding.bottomView.addTab(R.string.main_tab_mine, "mine.json", R.mipmap.ic_tab_mine);
        binding.bottomView.bindViewPager(binding.viewpager);

        binding.bottomView.setOnTabListener(new MainBottomView.TabListener() {
            @Override
            public void onTabSelected(int position) {
                // Position 2 offers the notification-permission dialog at most once. The dialog
                // appears only while system notifications are off, and the flag is cleared the
                // first time it shows. Selecting any other tab marks the message cache invalid.
                if (position == 2) {
                    if (KVUtils.get().getBoolean("notify_open_notification_message", true) && !AppPackageUtils.isNotificationEnabled()) {
                        new NotifyPermissionDialog().show();
                        KVUtils.get().putBoolean("notify_open_notification_message", false);
                    }
                } else {
                    AppCacheHolder.getInstance().setCacheValid(false);
                }
                // Parked here and consumed in onResume, which applies it and then resets it to -1.
                viewModel.setTabIndex(position);
            }

            @Override
            public void onTabLongPress(int position) {
                // A long press broadcasts the tab's position as an IndexHolder event on the
                // default EventBus.
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexHolder(position));
            }

            @Override
            public void onLoginRequired(int position) {
                // Records the wanted tab so onResume can select it once the user comes back logged
                // in.
                viewModel.setTabIndex(position);
            }
        });
        // Hooks showStartupDialogs to the dialog list that loadViewModelData requests 500 ms
        // later.
        updateDialogsObserver();
        //释放下载通知
        DownloadNotifier.getInstance().release();
        // The app-wide handler of login results and close events listens while the main screen
        // lives; releaseAll stops it.
        GlobalNotificationManager.getInstance().registerBus();
        ViewModelUtils.get(AppViewModel.class).callInterface();
        // Download button clicks, download changes and package events reach the app through these
        // two; releaseAll stops them again.
        GlobalNotificationManager.getInstance().registerBus();
        GameUpgradeManager.getInstance().register();
        AppCacheHolder.getInstance().bindViewModel(viewModel);
        FileUtils2.deleteOldApk();
        if (!TextUtils.isEmpty(protocol)) {
            long delay = 200;
            if (protocol.equals("sellavo://my_game?position=1")) {
                delay = 50;
            }
            new Handler().postDelayed(this::dispatchProtocol, delay);
        }
        // Reads the previous version before storing the current one. Swapping these two lines
        // would make showStartupDialogs always see this build's version code.
        lastAppVersion = KVUtils.get().getInt("last_app_version", 0);
        KVUtils.get().putInt("last_app_version", PhoneUtils.getAppVersionCode());
        handleChannelInfoAsync();
        Analytics.register(this);
        // 创建通知推送通道
        NotificationChannelUtil.createNotificationChannel();
        KVUtils.get().clear("JZVD_PROGRESS_NAME");
        SchemeActivity.register(this);
        StartupTracker.getInstance().track();
        // Auto-download starts after 5 s at the latest. showStartupDialogs may start it sooner,
        // and autoDownloadStarted keeps it to one run.
        binding.bottomView.postDelayed(this::startAutoDownload, 5000);
        // The dialog list is requested after 500 ms on the main looper, and its arrival drives
        // showStartupDialogs.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadViewModelData, 500);
    }

    /**
     * On "clear" the badge is hidden. On either refresh action it is shown only if the cached
     * unread count is above 0, still subject to updateMessageBadge's login and isOpen checks.
     * Other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageActionEvent event) {
        String action = event.getAction();
        if ("clear".equals(action)) {
            updateMessageBadge(false);
        } else if ("refresh_num_info_interface".equals(action) ||
                "refresh_message_tab_red_hot".equals(action)) {
            boolean hasUnread = AppCacheHolder.getInstance().getUnreadCount() > 0;
            updateMessageBadge(hasUnread);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press more than 3000 ms after the last tip shows the tip again and returns
            // false before reaching super. Example: presses at 10000 and 12000 ms exit on the
            // second press (gap 2000 ms). Presses at 10000 and 14000 ms show the tip twice. On
            // exit, running downloads divert to the confirm dialog first.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                ToastUtils.show(R.string.main_app_exit_tip);
                lastBackPressTime = System.currentTimeMillis();
                return false;
            }
            if (showDownloadExitDialog()) {
                return false;
            }
            exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before the ARouter inject because the injector reads getIntent();
        // without it, the old intent's extras would be read again.
        setIntent(intent);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(protocol)) {
            DeepLink.route(protocol, schemeCallback);
            // A positive gameId query parameter in the protocol is pushed into the same LiveData
            // that openGameDetail uses, after setting the shared sPrePlace label. Example:
            // ...?gameId=42 gives 42.
            long gameId = StringUtils.string2long(Uri.parse(protocol).getQueryParameter("gameId"));
            if (gameId > 0) {
                intent.removeExtra("gameId");
                GaoSuGameInfo.sPrePlace = "已装联动唤醒app";
                viewModel.getMessageNum().setValue(gameId);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //移除dialog
        binding.dialogContainer.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a tab parked by the tab listener, where -1 means nothing is pending. If logged
        // in, that tab is selected. If logged out, only a pager showing the message tab is moved
        // back to tab 0. Either way the parked index is then cleared.
        if (viewModel.getTabIndex() >= 0) {
            if (UserManager.getInstance().isLoggedIn()) {
                binding.bottomView.setCurrentItem(viewModel.getTabIndex());
            } else {//未登录回到首页
                if (binding.viewpager.getCurrentItem() == 2) {
                    binding.bottomView.setCurrentItem(0);
                }
            }
            viewModel.setTabIndex(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Type 2 leaves the message tab for tab 0 and hides the badge. Every other type
        // invalidates the message cache and calls importPlayGame.
        if (event.getType() == 2) {
            if (binding.viewpager.getCurrentItem() == 2) {
                binding.bottomView.setCurrentItem(0);
            }
            updateMessageBadge(false);
        } else {
            AppCacheHolder.getInstance().setCacheValid(false);
            viewModel.importPlayGame();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        // Every ActionEvent opens the page H5UrlBuilder builds for 6, whatever the event holds.
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(6));
    }

    private void dispatchProtocol() {
        DeepLink.route(protocol, schemeCallback);
    }

    private void loadViewModelData() {
        viewModel.loadDialogList();
    }

    private void openGameDetail(long gameId) {
        // Same path onNewIntent uses for a game id. Must run on the main thread, because
        // LiveData.setValue requires it.
        viewModel.getMessageNum().setValue(gameId);
    }

    /**
     * Dismiss listener for the update dialog. The stored time lets showStartupDialogs skip an
     * updateMode "1" dialog for the rest of that day.
     */
    private static void recordUpdateShown(DialogInterface di) {
        KVUtils.get().putLong("version_update_show_time", System.currentTimeMillis());
    }

    private void handleChannelInfoAsync() {
        // Channel info is handled through TaskRunner instead of inline in onCreate.
        TaskRunner.execute(this::handleChannelInfo);
    }

    private void handleChannelInfo() {
        final ChannelInfo info = ChannelManager.getChannelInfo();
        // A null info returns at once. When gameType is not 1, only the debug-mode toasts run.
        if (info == null) {
            return;
        }
        int position = info.getPosition();
        final long gameId = info.getGameId();
        final int gameType = info.getGameType();
        if (AppPackageUtils.isDebugMode()) {
            if (position == 1) {
                ToastUtils.show("跳转到游戏详情页, gameId=" + gameId);
            } else if (position == 2) {
                ToastUtils.show("首页联动下载, gameId=" + gameId);
            }
        }
        if (gameType == 1) {
            int apkType = info.getApkType();
            // apkType 0 gets one sPrePlace label and apkType 1 or 3 another; any other apkType
            // falls through to a third label below. Positions 1 and 3 open the detail page
            // carrying the label; position 2 stores sApkType first. Example: apkType 3 with
            // position 2 sets sApkType to 3 and posts openGameDetail(gameId).
            if (apkType == 0 || apkType == 1 || apkType == 3) {
                if (apkType == 0) {
                    GaoSuGameInfo.sPrePlace = "后台渠道定制包";
                } else {
                    GaoSuGameInfo.sPrePlace = "高速联动下载包";
                }

                if (position == 1) {
                    GameDetailActivity.openGameDetailWithData(gameId, new BigDataInfo(GaoSuGameInfo.sPrePlace, 0));
                } else if (position == 2) {
                    GaoSuGameInfo.sApkType = apkType;
                    if (apkType == 0 || apkType == 1 || apkType == 3) {
                        // Posted to the main looper because this method runs through TaskRunner
                        // and openGameDetail calls LiveData.setValue, which must run on the main
                        // thread.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> openGameDetail(gameId), 100L);
                    } else {
                        GameDetailActivity.openGameDetailIfValid(gameId);
                    }
                } else if (position == 3) {
                    GameDetailActivity.openGameDetailWithData(gameId, new BigDataInfo(GaoSuGameInfo.sPrePlace, 0));
                }
                return;
            }
            GaoSuGameInfo.sPrePlace = "普通联动下载包";
            if (position == 1) {
                GameDetailActivity.openGameDetailWithData(gameId, new BigDataInfo(GaoSuGameInfo.sPrePlace, 0));
            } else if (position == 2) {
                GaoSuGameInfo.sApkType = apkType;
                // For other apkTypes, position 2 opens the page through openGameDetailIfValid
                // instead of the delayed LiveData path.
                GameDetailActivity.openGameDetailIfValid(gameId);
            } else if (position == 3) {
                GameDetailActivity.openGameDetailWithData(gameId, new BigDataInfo(GaoSuGameInfo.sPrePlace, 0));
            }
        }
    }

    private void updateDialogsObserver() {
        viewModel.getDialogList().observe(this, dialogBeans -> {
            showStartupDialogs(dialogBeans);
        });
    }

    /**
     * Queues each startup dialog with DialogManager, shows them all in one showAll call, then
     * tries auto-download. Priorities are: language tip Integer.MAX_VALUE, token 100, appointment
     * 99, announcement 98, update 97, install reminder 96. Dialog types other than 1 to 4 are
     * skipped.
     */
    private void showStartupDialogs(List<DialogBean> dialogBeans) {
        // The language tip is considered when a global setting exists and the previous version was
        // 6 or lower (0 on a first install), or when the first-time flag is still true. It is
        // queued only for a zh system locale with an en app locale, and only then is the flag
        // cleared.
        if ((AppConfig.globalSetting != null && lastAppVersion <= 6)
                || KVUtils.get().getBoolean("first_time_language_dialog", true)) {
            if (LanguageHelper.getInstance().getSystemLocale().getLanguage().startsWith("zh") && LanguageHelper.getInstance().getLocaleString().startsWith("en")) {
                BaseFragment languageTipsDialog = new LanguageTipsDialog();
                languageTipsDialog.setPriority(Integer.MAX_VALUE);
                DialogManager.getInstance().add(languageTipsDialog);
                KVUtils.get().putBoolean("first_time_language_dialog", false);
            }
        }

        int dialogType;

        for (DialogBean dialogBean : dialogBeans) {
            dialogType = dialogBean.getType();
            DialogBean.DialogInfo dialogInfo = dialogBean.getData();
            if (dialogType == 4) {//安全校验码
                BaseFragment tokenDialog = new TokenDialog(dialogInfo);
                tokenDialog.setPriority(100);
                DialogManager.getInstance().add(tokenDialog);
            } else if (dialogType == 2) {//预约游戏
                // The appointment dialog needs data holding at least one game.
                if (dialogInfo != null && !ListUtils.isEmpty(dialogInfo.getGameInfoList())) {
                    BaseFragment appointmentOnlineDialog = new AppointmentOnlineDialog(dialogBean.getData());
                    appointmentOnlineDialog.setPriority(99);
                    DialogManager.getInstance().add(appointmentOnlineDialog);
                }
            } else if (dialogType == 3) {//公告
                BaseFragment announcementDialog = new AnnouncementDialog(dialogInfo);
                announcementDialog.setPriority(98);
                DialogManager.getInstance().add(announcementDialog);
            } else if (dialogType == 1) {//更新
                Update updateInfo = dialogBean.getUpdateInfo();
                // Missing update info or an update value of 0 means there is nothing to offer.
                if (updateInfo == null || updateInfo.getUpdate() == 0) {
                    continue;
                }
                // File name and MD5 are set first, so isDownloaded checks this version's file; for
                // example, vn 12 looks for kipo12.apk.
                ApkUpdater.getInstance(this).setFileName("kipo" + updateInfo.getVn() + ".apk").setMd5(updateInfo.getApkMd5());
                //WIFI下后台下载
                if (NetUtils.isWifi() && updateInfo.getUpdate() == 1 && !ApkUpdater.getInstance(this).isDownloaded()) {
                    // On Wi-Fi, with update 1 and no finished file, the update downloads silently
                    // without a dialog. The dialog decision below still runs.
                    ApkUpdateOptions updateOptions = new ApkUpdateOptions().setShowDialog(false);
                    ApkUpdater.getInstance(this).setFileName("kipo" + updateInfo.getVn() + ".apk").setUrl(updateInfo.getApkUrl()).setListener(updateOptions)
                            .setVersion(updateInfo.getVn()).setSize(updateInfo.getApkSize()).setDescription(updateInfo.getUpdateInfo()).start();
                }
                // && binds before ||. The dialog is skipped when updateMode is "1" and was already
                // dismissed today, or when updateMode is neither "1" nor "2". Example: mode "2"
                // always shows, as a forced update; mode "1" shows at most once per day; mode "0"
                // never shows.
                if (TimeUtils.isToday(KVUtils.get().getLong("version_update_show_time", 0)) && updateInfo.getUpdateMode().equals("1")
                        || !updateInfo.getUpdateMode().equals("1") && !updateInfo.getUpdateMode().equals("2")) {
                    continue;
                }
                ApkUpdateOptions updateOptions = new ApkUpdateOptions().setShowDialog(true).setForceUpdate(updateInfo.getUpdateMode().equals("2"));
                BaseFragment baseFragment = ApkUpdater.getInstance(this).setFileName("kipo" + updateInfo.getVn() + ".apk").setUrl(updateInfo.getApkUrl()).setListener(updateOptions)
                        .setVersion(updateInfo.getVn()).setSize(updateInfo.getApkSize()).setDescription(updateInfo.getUpdateInfo()).buildDialog();
                // buildDialog may return null, and then no update dialog is queued.
                if (baseFragment != null) {
                    baseFragment.setOnDismissListener(MainActivity::recordUpdateShown);
                    baseFragment.setPriority(97);
                    DialogManager.getInstance().add(baseFragment);
                }
            }
        }

        boolean isCloseInstallTip = KVUtils.get().getBoolean("is_close_install_tip", false);
        long lastShowTime = KVUtils.get().getLong("show_close_install_dialog_time", 0);
        boolean isSameDay = TimeUtils.isSameDay(lastShowTime, System.currentTimeMillis());
        // The install reminder needs three things: the tip not closed by the user, no showing on
        // today's date (a stored 0 never matches today), and at least one game in the view model.
        if (!isCloseInstallTip && !isSameDay && !ListUtils.isEmpty(viewModel.getGameList())) {
            BaseFragment installRemindDialog = new InstallRemindDialog();
            installRemindDialog.setPriority(96);
            DialogManager.getInstance().add(installRemindDialog);
        }
        DialogManager.getInstance().showAll(this);
        // Starting here means auto-download need not wait for the 5-second fallback posted in
        // onCreate.
        startAutoDownload();
    }

    private void updateMessageBadge(boolean hasUnread) {
        // The tab 2 badge shows only when hasUnread is true, the user is logged in, and a cached
        // MessageNumInfo exists with isOpen true. Every other combination hides it.
        if (hasUnread && UserManager.getInstance().isLoggedIn()) {
            boolean isOpen = false;
            if (UserManager.getInstance().isLoggedIn()) {
                MessageNumInfo numInfoData = AppCacheHolder.getInstance().getMessageNumInfo();
                if (numInfoData != null) {
                    isOpen = numInfoData.isOpen();
                }
            }

            if (isOpen && hasUnread) {
                binding.bottomView.setTipVisible(2, true);
            } else {
                binding.bottomView.setTipVisible(2, false);
            }
        } else {
            binding.bottomView.setTipVisible(2, false);
        }
    }

    private void startAutoDownload() {
        if (autoDownloadStarted) {
            return;
        }
        autoDownloadStarted = true;
        // Downloads start only when the restart flag is set or AppConfig.appointmentShown is
        // false. The flag is cleared afterwards, so a set flag triggers a single restart.
        boolean isAutoDownloadRestart = KVUtils.get().getBoolean("auto_download_restart_FLAG", false);
        if (isAutoDownloadRestart || !AppConfig.appointmentShown) {
            DownloadManager.initDownloadManager();
            DownloadScheduler.getInstance().startDownloadsOnNetwork(true, isAutoDownloadRestart);
            KVUtils.get().putBoolean("auto_download_restart_FLAG", false);
        }
    }

}
