/*
 * Acts as one process-wide object that listens on both RxBus and EventBus. It turns download,
 * login, appointment, account-close, install-permission and analytics events into dialogs,
 * navigation, notification updates, server reports and tracked events. Nothing is received until
 * registerBus is called, and unregisterBus or release detaches it again. Download changes from
 * RxBus reach handleDownloadChanged, which attaches the shared downloadListener to each model so
 * DownloadNotifier is refreshed. Download buttons post ButtonStatEvent, which trackButtonStat logs
 * on a worker thread. Each login is saved as JSON under "current_login_info" and compared with the
 * next login.
 */
package com.sellavo.play;

import app.action.ActionDispatcher;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.AppPackageUtils;
import app.common.AutoDownloadSettings;
import app.common.GameDownloadHelper;
import app.common.H5UrlBuilder;
import app.common.ViewModelUtils;
import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;
import app.event.BigDataDownloadEvent;
import app.event.DeleteCommentEvent;
import app.event.DownloadBtnClickEvent;
import app.event.DownloadPauseAllEvent;
import app.event.LoginResultEvent;
import app.event.TokenDialogEvent;
import app.event.ButtonStatEvent;
import app.event.LanguageChangeEvent;
import app.http.TaskRunner;
import app.mycollection.MCGameFragment;
import app.mygame.installed.InstalledFragment;
import app.navigation.Navigator;
import app.net.DownloadScheduler;
import app.repository.RepositoryProvider;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ArchUtils;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.dialog.AddAppointmentSuccessDialog;
import com.sellavo.play.dialog.LastLoginDialog;
import com.sellavo.play.dialog.TokenDialog;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.DialogBean;
import com.sellavo.play.model.entity.LoginInfo;
import com.sellavo.play.model.entity.LoginResultBean;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.gamedetail.CloseDownloadPopInfo;
import com.sellavo.play.ui.accessrecord.GameFragment;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;
import com.sellavo.play.ui.category.detail.CategoryDetailFragment;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment;
import com.sellavo.play.ui.home.game.HomeGameFragment;
import com.sellavo.play.ui.index.ranklist.RankTabFragment;
import com.sellavo.play.ui.index.recommend.RecommendFragment;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.ui.mygame.ignored.IgnoredUpgradeActivity;
import com.sellavo.play.ui.mygame.subscribe.SubscribeTabFragment;
import com.sellavo.play.ui.mygame.upgrade.UpgradeFragment;
import com.sellavo.play.ui.order.list.OrderListActivity;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;
import com.sellavo.play.ui.settings.assistant.AssistantActivity;
import com.sellavo.play.ui.user.comment.MyCommentActivity;
import com.sellavo.play.view.download.GameDetailBottomDownloadButton;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadChangedKind;
import com.m4399.download.DownloadChangedListener;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;
import com.m4399.framework.swapper.IApplicationSwapper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import user.UserManager;

import app.event.ActivityResultEvent;
import signal.InstallStatusEvent;
import app.event.RestoredEvent;

import coming.ComingFragment;

import download.ObbDownloadHelper;

/**
 * 全局事件处理类
 */
public class GlobalNotificationManager {

    /**
     * Holds the single instance; volatile so the double-checked locking in getInstance hands a
     * fully constructed object to other threads.
     */
    private static volatile GlobalNotificationManager instance;

    /**
     * Creates the instance lazily under the class lock and checks again inside the lock, so two
     * racing callers still get the same object.
     */
    public static GlobalNotificationManager getInstance() {
        if (instance == null) {
            synchronized (GlobalNotificationManager.class) {
                if (instance == null) {
                    instance = new GlobalNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resolved once when the singleton is constructed, so the Application from ContextUtils must
     * implement IApplicationSwapper or the cast throws and getInstance fails.
     */
    private final AppViewModel appViewModel = ((IApplicationSwapper) ContextUtils.getApplication()).getAppViewModelProvider().get(AppViewModel.class);

    /**
     * Shared listener that handleDownloadChanged and the pause-all handler attach to individual
     * download models; Add and Progess changes refresh the existing notification, and every other
     * kind goes through scheduleNotification.
     */
    private final DownloadChangedListener downloadListener = new DownloadChangedListener() {
        @Override
        public void onDownloadChanged(DownloadChangedKind downloadChangedKind, DownloadModel downloadModel) {
            if (downloadChangedKind == DownloadChangedKind.Add || downloadChangedKind == DownloadChangedKind.Progess) {
                DownloadNotifier.getInstance().updateNotification(downloadModel);
            } else {
                DownloadNotifier.getInstance().scheduleNotification(downloadModel);
            }
        }

        @Override
        public String getTag() {
            return "null";
        }
    };

    /**
     * Returns this same listener instance, so removeDownloadChangedListener can detach exactly
     * what was attached.
     */
    public DownloadChangedListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Set when a close dialog is scheduled and cleared when it is dismissed, when code 11001 is
     * handled, or when a close event of another type arrives; while set, further close events do
     * not stack dialogs.
     */
    private boolean closeDialogShowing = false;

    private GlobalNotificationManager() {
    }

    /**
     * 注册/反注册 eventBus
     */
    public synchronized void registerBus() {
        // Each bus is checked first, so repeated calls register the subscriber only once;
        // synchronized keeps two concurrent callers from both passing the check.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops the event handling when the app's state is torn down (MainActivity.releaseAll);
     * registerBus starts it again.
     */
    public void release() {
        unregisterBus();
    }

    /**
     * Mirrors registerBus: each bus is unregistered only when registered, so a second call or a
     * call before registering does nothing.
     */
    public void unregisterBus() {
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps the numeric type to an analytics event name and tracks the BigDataInfo; events that
     * carry no BigDataInfo are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigDataDownloadBtnClickEvent(BigDataDownloadEvent event) {
        BigDataInfo dataInfo = event.getBigDataInfo();
        if (dataInfo == null) return;
        int type = event.getType();
        String eventName = "";
        switch (type) {
            case 1: //开始下载
                // Upgrade is checked before beta, so upgrading a beta game is still named
                // "start_update_app"; with isUpgrade false and isBetaGame true the name is
                // "start_demodownload".
                eventName = event.isUpgrade() ? "start_update_app" : event.isBetaGame() ? "start_demodownload" : "start_download";
                break;
            case 2: //停止下载
                eventName = event.isUpgrade() ? "stop_update_app" : event.isBetaGame() ? "stop_demodownload" : "stop_download";
                break;
            case 3: //继续下载
                eventName = event.isUpgrade() ? "resume_update_app" : event.isBetaGame() ? "resume_demodownload" : "resume_download";
                break;
            case 4: //下载完成
                eventName = event.isUpgrade() ? "finish_update_app" : event.isBetaGame() ? "finish_demodownload" : "finish_download";
                break;
            case 10: //开始吊起
                eventName = "startup_app";
                break;
            case 11: //预约下载完成
                eventName = "finish_subscribe";
                break;
        }
        // A type outside the listed cases keeps the empty name, and the info is still tracked.
        dataInfo.setEventName(eventName);
        AnalyticsTracker.getInstance().track(dataInfo);
    }

    /**
     * Asks before resuming a download that the before-hijack check flagged; only the right button
     * resumes it, and the left one just closes the dialog.
     */
    @RxSubscribe(tags = {@Tag("tag_download_before_hijack_check")})
    @Keep
    public void onDownloadBeforeHijack(DownloadModel model) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.dialog_download_before_hijack_content);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(R.string.continue_download, () -> resumeDownload(model));
        dialog.show();
    }

    /**
     * For a download flagged after the check, offers either a fresh redownload or installing what
     * was already downloaded.
     */
    @RxSubscribe(tags = {@Tag("tag_download_after_hijack_check")})
    @Keep
    public void onDownloadAfterHijack(DownloadModel model) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.dialog_download_after_hijack_content);
        dialog.setLeftButton(R.string.dialog_download_after_hijack_redownload, () -> redownloadModel(model));
        dialog.setRightButton(R.string.dialog_download_after_hijack_contiue, () -> installOrToast(model));
        dialog.show();
    }

    /**
     * 下载相关点击事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadBtnClickEvent(DownloadBtnClickEvent event) {
        // Handles a download-button click according to the bean's status. The view name tells
        // whether the click came from the game detail bottom button, which gets an in-place
        // dialog, or from anywhere else, which opens the game detail page. Statuses not listed do
        // nothing.
        String name = event.getViewName();
        DownloadBean bean = event.getDownloadBean();
        long appId = bean.getAppId();
        int status = bean.getStatus();

        // Subscribe, follow and paid games need network and a logged-in user before any status
        // action runs; without network a toast is shown, without login the login screen opens, and
        // the click ends there.
        if (bean.isSubscribeGame() || bean.isFollowGame() || bean.isPayGame()) {
            if (!NetUtils.isConnected()) {
                ToastUtils.show(R.string.network_error_download);
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.openLogin();
                return;
            }
        }

        // Most cases post a ButtonStatEvent whose type trackButtonStat turns into an event name;
        // status 4, for example, posts type 7, which is logged as "button_Reserve_x". Statuses 4
        // and 104 both add an appointment and 100 and 105 both cancel one, differing only in the
        // stat type posted.
        switch (status) {
            case 102:
                // Only paid games fetch pay info here, but every status 102 click posts the stat
                // event.
                if (bean.isPayGame()) {
                    appViewModel.getGamePayInfo(appId, event.getPageName());
                }
                EventBus.getDefault().post(new ButtonStatEvent(5, event.getPageName()));
                break;
            case 3:
                // The detail page's own button is recognised by its class simple name, so renaming
                // that class changes which branch runs.
                if (!GameDetailBottomDownloadButton.class.getSimpleName().equals(name)) {
                    GameDetailActivity.openGameDetailIfValid(bean.getAppId());
                } else {
                    CloseDownloadPopInfo closeDownloadPopInfo = bean.getCloseDownloadPopInfo();
                    // The pop-up shows only when the info exists, is marked to show and has a
                    // non-empty message; otherwise the click shows nothing, and this case posts no
                    // stat event.
                    if (closeDownloadPopInfo != null && closeDownloadPopInfo.isShow() && !TextUtils.isEmpty(closeDownloadPopInfo.getMsg())) {
                        SimpleDialog dialog = new SimpleDialog();
                        // Turns literal backslash-n sequences in the server text into real line
                        // breaks.
                        dialog.setContent(closeDownloadPopInfo.getMsg().replace("\\n", "\n"));
                        dialog.setRightButton(R.string.i_see, null);
                        dialog.show();
                    }
                }
                break;
            case 4:
                appViewModel.addAppointmentGame(appId, event.getBigDataInfo());
                EventBus.getDefault().post(new ButtonStatEvent(7, event.getPageName()));
                break;
            case 100:
                appViewModel.cancelReserve(appId);
                EventBus.getDefault().post(new ButtonStatEvent(8, event.getPageName()));
                break;
            case 104:
                appViewModel.addAppointmentGame(appId, event.getBigDataInfo());
                EventBus.getDefault().post(new ButtonStatEvent(9, event.getPageName()));
                break;
            case 105:
                appViewModel.cancelReserve(appId);
                EventBus.getDefault().post(new ButtonStatEvent(10, event.getPageName()));
                break;
            case 6:
                if (!GameDetailBottomDownloadButton.class.getSimpleName().equals(name)) {
                    GameDetailActivity.openGameDetailIfValid(bean.getAppId());
                } else {
                    AppPackageUtils.openBrowser(bean.getOfficialLink());
                }
                EventBus.getDefault().post(new ButtonStatEvent(11, event.getPageName()));
                break;
            case 103:
                if (!GameDetailBottomDownloadButton.class.getSimpleName().equals(name)) {
                    GameDetailActivity.openGameDetailIfValid(bean.getAppId());
                } else {
                    SimpleDialog dialog = new SimpleDialog();
                    // Uses the configured area-limit text when it is set and falls back to the
                    // bundled string when it is null or empty.
                    if (TextUtils.isEmpty(AppConfig.globalSetting.getDownloadAreaLimit())) {
                        dialog.setContent(R.string.dialog_download_limit);
                    } else {
                        dialog.setContent(AppConfig.globalSetting.getDownloadAreaLimit());
                    }
                    dialog.setRightText(R.string.i_see);
                    dialog.show();
                }
                EventBus.getDefault().post(new ButtonStatEvent(6, event.getPageName()));
                break;
        }
    }

    /**
     * Newly added downloads are reported with status 0 to the package report and to
     * reportGameStatus, which gets 1 for an upgrade and 0 otherwise; every kind of change then
     * goes on to notification handling.
     */
    @RxSubscribe(tags = {@Tag("tag.download.changed")})
    @Keep
    public void onDownloadChanged(final NotifDownloadChangedInfo downloadChangedInfo) {
        DownloadChangedKind kind = downloadChangedInfo.getDownloadChangedKind();
        if (kind == DownloadChangedKind.Add) {
            final DownloadModel downloadModel = downloadChangedInfo.getDownloadModel();
            updateDownloadStatus(downloadModel, 0);
            appViewModel.reportGameStatus(downloadModel.isUpgrade() ? 1 : 0, downloadModel.getGameId(), downloadModel.getPackageName());
        } else if (kind == DownloadChangedKind.Remove) {
            // nothing
        }
        handleDownloadChanged(downloadChangedInfo);
    }

    /**
     * Runs when a download finishes; a null model is ignored.
     */
    @RxSubscribe(tags = {@Tag("tag.download.completed")})
    @Keep
    public void onDownloadComplete(DownloadModel model) {
        if (model == null) return;
        // Installs into the current top activity at once, but only when the model asks for
        // auto-install.
        if (model.isAutoInstall()) {
            GameDownloadHelper.installDownloadedApk(ActivityCollector.getInstance().getTopActivity(), model);
        }
        RepositoryProvider.getInstance().getListener().updateGameRecordIfHave(model.getGameId(), 0);
        // Completion goes to the package report as 2 for an upgrade and 1 for a fresh download,
        // and to reportGameStatus as 4 or 3, following the 0 and 1 codes sent on Add.
        updateDownloadStatus(model, model.isUpgrade() ? 2 : 1);
        appViewModel.reportGameStatus(model.isUpgrade() ? 4 : 3, model.getGameId(), model.getPackageName());
        // Only models that carry a BigDataInfo produce analytics; the posted type 4 reaches
        // onBigDataDownloadBtnClickEvent, where a finished upgrade becomes "finish_update_app".
        if (model.getBigDataInfo() instanceof BigDataInfo) {
            BigDataDownloadEvent event = new BigDataDownloadEvent();
            event.setType(4);
            event.setBigDataInfo((BigDataInfo) model.getBigDataInfo());
            event.setUpgrade(model.isUpgrade());
            event.setBetaGame(model.isBetaGame());
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResultEvent event) {
        LoginResultBean loginResult = event.getLoginResult();
        // The previous login is read before handleLoginResult, whose background save overwrites
        // the same key; read afterwards it could already hold the new user, and the comparison
        // below would never find a difference.
        LoginInfo lastLoginInfo = JsonUtils.json2object(KVUtils.get().getString("current_login_info"), LoginInfo.class);
        handleLoginResult(loginResult);

        // After the login is applied, navigates to the route that asked for it, if there is one.
        if (!TextUtils.isEmpty(event.getRoute())) {
            Navigator.navigate(event.getRoute(), event.getRouteExtra());
        }
        UserInfo userInfo = loginResult.getUserInfo();
        // When AppConfig.flagged is false and a stored previous login differs in login way or user
        // id, the last-login dialog appears after one second instead of the success toast; with no
        // stored login the toast is shown.
        if (!AppConfig.flagged && lastLoginInfo != null && (lastLoginInfo.getLoginWay() != userInfo.getLoginWay()
                || lastLoginInfo.getUserId() != userInfo.getUserId())) {
            //两次登录方式不一致或者userId不想等，提示上次登录
            new Handler(Looper.getMainLooper()).postDelayed(() -> showLastLoginDialog(lastLoginInfo), 1000);
        } else {
            // A set flag suppresses both the dialog and the toast for this one login, and clearing
            // it lets the next login behave normally.
            if (AppConfig.flagged) {
                AppConfig.flagged = false;
            } else {
                ToastUtils.show(ResUtils.getString(R.string.login_success));
            }
        }
    }

    @RxSubscribe(tags = {@Tag("tag.game.appointment")})
    @Keep
    public void onGameAppointmentChanged(AppointmentChangedEvent event) {
        // Failed changes, and successful ones without a message, show nothing.
        if (!event.isSuccess()) return;
        if (!TextUtils.isEmpty(event.getResult().getMsg())) {
            new AddAppointmentSuccessDialog(event.getGame(), event.getResult()).show();
        }
    }

    @RxSubscribe(tags = {@Tag("tag_link")})
    @Keep
    public void onLinkClick(String href) {
        // Only the "google_play" link is handled; any other href is ignored.
        if ("google_play".equals(href)) {
            Navigator.openGooglePlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadPauseAllEvent event) {
        // getInstance returns this same object, so this is the shared downloadListener.
        DownloadChangedListener listener = getInstance().getDownloadListener();
        // Enabling attaches the listener only to models whose status is 0; disabling detaches it
        // from every model and schedules a final notification for each.
        if (event.isEnabled()) {
            for (DownloadModel downloadModel : DownloadManager.getInstance().getDownloads().values()) {
                if (downloadModel.getStatus() == 0) {
                    downloadModel.addDownloadChangedListener(listener);
                }
            }
        } else {
            for (DownloadModel downloadModel : DownloadManager.getInstance().getDownloads().values()) {
                downloadModel.removeDownloadChangedListener(listener);
                //更新downloadNotifier
                DownloadNotifier.getInstance().scheduleNotification(downloadModel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LanguageChangeEvent event) {
        // A language switch marks the gaosu game info, updates the tracker's language property and empties the cached
        // area codes, so the codes from the previous language are not reused.
        if (null != RecommendViewModel.Companion.getGaosuGameInfo()) {
            RecommendViewModel.Companion.getGaosuGameInfo().setSwitchLanguage(true);
        }
        AnalyticsTracker.getInstance().setLanguageProperty();
        List<AreaCodeBean> areaCodes = AppConfig.areaCodes;
        if (null != areaCodes) areaCodes.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Void event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Only type-2 events with codes 11001 to 11003 schedule a dialog, and only while none is
        // pending; an event of any other type clears the flag.
        if (event.getType() == 2) {
            int code = event.getCode();
            if (!closeDialogShowing && (code == 11001 || code == 11002 || code == 11003)) {
                closeDialogShowing = true;
                // The flag is set before the 500 ms delayed post, so close events that arrive
                // during that wait are ignored.
                new Handler(Looper.getMainLooper()).postDelayed(() -> handleCloseEvent(code, event), 500);
            }
        } else {
            closeDialogShowing = false;
        }
    }

    /**
     * Code 11002 offers a login button, and 11003 shows the event message or, when the message is
     * empty, the code itself such as "11003". Code 11001 shows nothing and only clears the flag.
     * Both dialogs clear the flag when dismissed.
     */
    private void handleCloseEvent(int code, ActivityCloseEvent event) {
        if (code == 11002) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.dialog_logout_tip);
            dialog.setLeftText(R.string.dialog_logout_left_text);
            dialog.setRightButton(R.string.dialog_logout_login, () -> dismissAndOpenLogin(dialog));
            dialog.show();
            // The listener is attached after show, and closeDialogShowing stays true until it
            // runs.
            dialog.setOnDismissListener(this::onLogoutDialogDismiss);
        } else if (code == 11003) {
            SimpleDialog dialog = new SimpleDialog();
            String msg = event.getMessage();
            dialog.setContent(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg);
            dialog.setRightText(R.string.i_see);
            dialog.show();
            dialog.setOnDismissListener(this::onLoginDialogDismiss);
        } else {
            closeDialogShowing = false;
        }
    }

    private void onLogoutDialogDismiss(DialogInterface dialogInterface) {
        closeDialogShowing = false;
    }

    private void onLoginDialogDismiss(DialogInterface dialogInterface) {
        closeDialogShowing = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCommentEvent event) {
        // Only type-1 deletions with status 2 reach the view model, and this path always passes 0
        // with the comment id.
        if (event.getType() != 1) {
            return;
        }
        if (event.getStatus() == 2) {
            appViewModel.onCommentDeleted(event.getCommentId(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TokenDialogEvent event) {
        // The dialog info is fetched asynchronously and handed to showTokenDialog, which skips a
        // null result.
        appViewModel.fetchDialogInfo(this::showTokenDialog);
    }

    /**
     * 处理下载改变回调
     *
     * @param downloadChangedInfo 下载改变回调数据
     */
    private void handleDownloadChanged(NotifDownloadChangedInfo downloadChangedInfo) {
        // Nothing is attached unless both system notifications and the app's own notification
        // setting are on, so with either off no download notification is updated from here.
        if (!AppPackageUtils.isNotificationEnabled()) return;
        if (!AutoDownloadSettings.isNotificationOn()) {
            return;
        }
        DownloadModel downloadModel = downloadChangedInfo.getDownloadModel();
        DownloadChangedKind kind = downloadChangedInfo.getDownloadChangedKind();
        // The Add check runs first, so a Remove whose model still has status 0 is attached rather
        // than detached; only other Remove changes detach and schedule a final notification.
        if ((kind == DownloadChangedKind.Add) || (downloadModel.getStatus() == 0)) {
            downloadModel.addDownloadChangedListener(downloadListener);
        } else if (kind == DownloadChangedKind.Remove) {
            downloadModel.removeDownloadChangedListener(downloadListener);
            DownloadNotifier.getInstance().scheduleNotification(downloadModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityResultEvent event) {
        // canRequestPackageInstalls tells whether this app may install packages, and the stored
        // restart id is 0 when nothing was saved.
        boolean hasInstallPermission = ContextUtils.getApplication().getPackageManager().canRequestPackageInstalls();
        long restartId = KVUtils.get().getLong("restart_game_id", 0L);
        if (hasInstallPermission) {
            // Coming back from the install flow with permission granted installs whatever is
            // pending.
            if (event.isFromInstall()) {
                GameDownloadHelper.installPending();
            } else {
                File obbDir = ContextUtils.getContext().getObbDir();
                AppConfig.startTime = restartId;
                // When the OBB parent directory is not writable, restart flags and the cached
                // gaosu game info are written to key-value storage and every activity except the
                // main one is finished.
                if (!obbDir.getParentFile().canWrite()) {
                    // Ids -1 and -2 also set the auto-download restart flag.
                    if (restartId == -1 || restartId == -2) {
                        KVUtils.get().putBoolean("auto_download_restart_FLAG", true);
                    }
                    KVUtils.get().putBoolean("restart_FLAG", true);
                    if (RecommendViewModel.Companion.getGaosuGameInfo() != null) {
                        KVUtils.get().putString("gaosu_game_info", JsonUtils.object2json(RecommendViewModel.Companion.getGaosuGameInfo()));
                    }
                    ArchUtils.finishAllRetainMain();
                } else {
                    // With a writable directory, ids -1 and -2 restart network downloads with the
                    // second flag true and keep the stored id. Any other id restarts them with
                    // false, opens game detail with auto-download when the id is positive, and
                    // resets the stored id to 0.
                    if (restartId == -1 || restartId == -2) {
                        DownloadScheduler.getInstance().startDownloadsOnNetwork(false, true);
                    } else {
                        DownloadScheduler.getInstance().startDownloadsOnNetwork(false, false);
                        if (restartId > 0) {
                            GameDetailActivity.launchWithAutoDownload(restartId, true);
                        }
                        KVUtils.get().putLong("restart_game_id", 0L);
                    }
                }
            }
        } else {
            // Without permission, a return from the install flow stops here; otherwise the
            // permission is requested again, and the restart id is passed along.
            if (event.isFromInstall()) return;
            ObbDownloadHelper.getInstance().requestInstallPermission(ActivityCollector.getInstance().getTopActivity(), restartId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RestoredEvent event) {
        // If the account repository is not ready yet, initial data is loaded once after 500 ms,
        // without checking the repository again.
        if (RepositoryProvider.getInstance().getAccountRepository() != null) {
            appViewModel.loadInitialData();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(appViewModel::loadInitialData, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallStatusEvent event) {
        // A non-empty URL wins; otherwise a positive id is turned into an H5 URL, and with neither
        // nothing opens.
        if (!TextUtils.isEmpty(event.getUrl())) {
            ActionDispatcher.openUrl(event.getUrl());
        } else if (event.getId() > 0) {
            ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(event.getId()));
        }
    }

    /**
     * The status is 0 when a download is added, 1 when a fresh download completes and 2 when an
     * upgrade completes.
     */
    private void updateDownloadStatus(final DownloadModel downloadModel, final int status) {
        // reportPackage sends the download trace (/trace/download.js) with the status as its update flag.
        RepositoryProvider.getInstance().getMessageRepository().reportPackage(downloadModel.getGameId(), downloadModel.getPackageName(), status);
    }

    /**
     * Runs the save on a TaskRunner thread, so the key-value write does not happen on the caller's
     * thread.
     */
    public void saveLoginInfoAsync(LoginResultBean loginResult) {
        TaskRunner.execute(() -> saveLoginInfo(loginResult));
    }

    /**
     * Copies six user fields into a LoginInfo and stores its JSON under "current_login_info", the
     * key that onEvent(LoginResultEvent) reads to compare against the next login.
     */
    private static void saveLoginInfo(LoginResultBean loginResult) {
        UserInfo userInfo = loginResult.getUserInfo();
        LoginInfo beanInfo = new LoginInfo();
        beanInfo.setUserId(userInfo.getUserId());
        beanInfo.setAvatar(userInfo.getAvatar());
        beanInfo.setNickname(userInfo.getNickname());
        beanInfo.setLoginWay(userInfo.getLoginWay());
        beanInfo.setLoginAccount(userInfo.getLoginAccount());
        beanInfo.setAreaCode(userInfo.getAreaCode());
        String json = JsonUtils.object2json(beanInfo);
        KVUtils.get().putString("current_login_info", json);
    }

    /**
     * Sets the user, posts an ActivityCloseEvent, refreshes the view model, saves the login in the
     * background and clears the phone and area code cached on AddAppointmentSuccessDialog.
     */
    private void handleLoginResult(final LoginResultBean loginResult) {
        UserManager.getInstance().setUserInfo(loginResult.getUserInfo());
        EventBus.getDefault().post(new ActivityCloseEvent(1));
        ViewModelUtils.get(AppViewModel.class).updateUserInfo();
        saveLoginInfoAsync(loginResult);
        AddAppointmentSuccessDialog.savedPhone = null;
        AddAppointmentSuccessDialog.savedAreaCode = null;
    }

    private void showTokenDialog(DialogBean.DialogInfo dialogInfo) {
        if (dialogInfo == null) return;
        new TokenDialog(dialogInfo).show();
    }

    /**
     * A null MIME type leads to a failure toast instead of an install attempt.
     */
    private static void installOrToast(DownloadModel downloadModel) {
        if (downloadModel.getMimeType() != null) {
            GameDownloadHelper.installDownloadedApk(ActivityCollector.getInstance().getTopActivity(), downloadModel);
        } else {
            ToastUtils.show(R.string.dialog_download_after_hijack_fail);
        }
    }

    /**
     * Cancels with the true flag before adding the same model again as a new task, so the download
     * starts over.
     */
    private static void redownloadModel(DownloadModel downloadModel) {
        DownloadManager.getInstance().cancelDownload(downloadModel, true);
        DownloadManager.getInstance().addDownloadTask(downloadModel);
    }

    /**
     * Stat tracking runs on a TaskRunner thread rather than on the main thread that receives the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUDownloadEvent(ButtonStatEvent event) {
        TaskRunner.execute(() -> trackButtonStat(event));
    }

    private static void showLastLoginDialog(LoginInfo beanInfo) {
        new LastLoginDialog(beanInfo).show();
    }

    /**
     * Dismisses the logout dialog before the login screen opens.
     */
    private static void dismissAndOpenLogin(SimpleDialog dialog) {
        dialog.dismiss();
        LoginActivity.openLogin();
    }

    private static void resumeDownload(final DownloadModel downloadModel) {
        DownloadManager.getInstance().resumeDownload(downloadModel);
    }

    /**
     * 用户行为数据统计
     *
     * @param event event.type
     */
    private static void trackButtonStat(ButtonStatEvent event) {
        // The page name is the class simple name of the screen that posted the event.
        int type = event.getType();
        String flag = event.getPageName();
        String eventName = null;
        String pageName = null;

        if (type == 1) {
            eventName = "button_download_x";
        } else if (type == 2) {
            eventName = "button_update_x";
        } else if (type == 3) {
            eventName = "button_install_x";
        } else if (type == 4) {
            eventName = "button_play_x";
        } else if (type == 5) {
            eventName = "button_PaidDownload_x";
        } else if (type == 6) {
            eventName = "button_ViewDetails_x";
        } else if (type == 7) {
            eventName = "button_Reserve_x";
        } else if (type == 8) {
            eventName = "button_CancelReserve_x";
        } else if (type == 11) {
            eventName = "button_Official_website";
        }

        // The first matching screen wins, and an unmatched page leaves pageName null, so nothing
        // is logged. For example, type 7 from RecommendFragment logs "button_Reserve_x" under
        // "首页推荐".
        if (MCGameFragment.class.getSimpleName().equals(flag)) {
            pageName = "我的收藏游戏";
        } else if (CategoryConfigFragment.class.getSimpleName().equals(flag) || CategoryDetailFragment.class.getSimpleName().equals(flag)) {
            pageName = "分类配置页面";
        } else if (GameFragment.class.getSimpleName().equals(flag)) {
            pageName = "浏览记录游戏";
        } else if (GameCommentDetailActivity.class.getSimpleName().equals(flag)) {
            pageName = "评价详情页";
        } else if (IgnoredUpgradeActivity.class.getSimpleName().equals(flag)) {
            pageName = "我的游戏-已忽略列表";
        } else if (UpgradeFragment.class.getSimpleName().equals(flag)) {
            pageName = "我的游戏-更新";
        } else if (DownloadFragment.class.getSimpleName().equals(flag)) {
            pageName = "我的游戏-下载";
        } else if (InstalledFragment.class.getSimpleName().equals(flag)) {
            pageName = "我的游戏-已装";
        } else if (SubscribeTabFragment.class.getSimpleName().equals(flag)) {
            pageName = "我的游戏-预约";
        } else if (DynamicPageFragment.class.getSimpleName().equals(flag)) {
            pageName = "个人主页动态";
        } else if (HomeGameFragment.class.getSimpleName().equals(flag)) {
            pageName = "个人主页游戏";
        } else if (AssistantActivity.class.getSimpleName().equals(flag)) {
            pageName = "辅助工具页面";
        } else if (MyCommentActivity.class.getSimpleName().equals(flag)) {
            pageName = "我的评价列表";
        } else if (SearchGameFragment.class.getSimpleName().equals(flag)) {
            pageName = "搜索列表";
        } else if (RecommendFragment.class.getSimpleName().equals(flag)) {
            pageName = "首页推荐";
        } else if (GameDetailActivity.class.getSimpleName().equals(flag)) {
            pageName = "游戏详情底部";
        } else if (RankTabFragment.class.getSimpleName().equals(flag)) {
            pageName = "首页排行榜";
        } else if (ComingFragment.class.getSimpleName().equals(flag)) {
            pageName = "首页即将上线";
        } else if (OrderListActivity.class.getSimpleName().equals(flag)) {
            pageName = "我的订单";
        }

        if (!TextUtils.isEmpty(pageName)) {
            Analytics.logEvent(eventName, pageName);
        }
    }
}
