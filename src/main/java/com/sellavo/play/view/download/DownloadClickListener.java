/*
 * Handles a tap on a download button by running the tapped app through a chain of checks. It then
 * installs a finished file, launches an installed copy, pauses or resumes an existing task, or
 * prepares a new download. onClick looks up the task for the package in DownloadManager, and any
 * step that handles or blocks the click ends the chain, sometimes after a dialog or permission
 * request. The fields set in onClick (bigDataInfo, packageName, needZenvaRioToast) are read by
 * later steps and event posts, so those steps assume onClick ran first.
 */
package com.sellavo.play.view.download;

import app.common.AddressUtils;
import app.common.AppPackageUtils;
import app.common.ButtonStyler;
import app.common.GameDownloadHelper;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.event.BigDataDownloadEvent;
import app.event.ButtonStatEvent;
import app.install.PackageUtils;
import download.ObbDownloadHelper;
import app.repository.RepositoryProvider;
import app.action.ActionDispatcher;
import user.UserManager;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.sellavo.play.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadHelper;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.OnPrepareListener;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.manager.storage.StorageVolume;
import com.obrevan.DialogResult;
import com.obrevan.OnDownloadPrepareListener;

import java.io.File;

/**
 * 下载按钮点击事件监听
 */
public class DownloadClickListener implements View.OnClickListener {
    private final Context context;
    /**
     * Set from downloadModel on each click after the null check; the install, signature, uninstall
     * and retry steps read it, so it is null until the first click.
     */
    private String packageName;
    private final IAppDownloadModel downloadModel;
    /**
     * Read from the clicked view's R.id.big_data tag on every click and attached to each event
     * posted afterwards; it may be null if the view has no such tag.
     */
    private BigDataInfo bigDataInfo;
    /**
     * Created only when a click reaches the prepare stage; it is kept until the next such click
     * replaces it, so startPendingDownload can fire it again.
     */
    private OnDownloadPrepareListener prepareListener;
    /**
     * Cleared at the start of checkZenvaRioForDownload and set true only when that gate actually
     * runs and the user passes login, real-name and age tests; the download start hook reads it.
     */
    private boolean needZenvaRioToast = false;

    public DownloadClickListener(Context context, final IAppDownloadModel downloadModel) {
        this.downloadModel = downloadModel;
        this.context = context;
    }

    /**
     * Reads AppConfig.globalSetting when it runs, not when it was scheduled, so a delayed call
     * shows the text current at that moment and does nothing if the setting is null.
     */
    private static void showZenvaRioToast() {
        GlobalSetting globalSetting = AppConfig.globalSetting;
        if (globalSetting != null) {
            ToastUtils.show(globalSetting.getZenvaRioText());
        }
    }

    /**
     * 是否需要显示分享
     */
    public boolean shouldShowShare() {
        // Always false here; the prepare listener's needShare delegates to this method, so a
        // subclass override changes that answer.
        return false;
    }

    /**
     * Launches an installed game rather than installing one; nothing happens unless
     * checkZenvaRioForLaunch allows it, and both events are posted only when launchGameAndNotify
     * reports success.
     */
    private void installApp(String packageName, String className) {
        if (!checkZenvaRioForLaunch()) {
            return;
        }
        if (AppPackageUtils.launchGameAndNotify(packageName, className)) {
            EventBus.getDefault().post(new BigDataDownloadEvent(10, bigDataInfo));
            EventBus.getDefault().post(new ButtonStatEvent(4, getDownloadRef()));
        }
    }


    @Override
    public void onClick(View v) {
        // Refreshed before any early return, so events from every later step carry this view's tag
        // rather than one from an earlier click.
        bigDataInfo = (BigDataInfo) v.getTag(R.id.big_data);

        if (downloadModel == null) {
            return;
        }
        packageName = downloadModel.getPackageName();
        // An empty package name cannot be looked up in DownloadManager, so the click ends with a
        // toast naming the app.
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.show(downloadModel.getAppName() + ResUtils.getString(R.string.package_name_is_null));
            return;
        }

        // Task for this package, or null if none; a task in status 4 goes straight to installing
        // its file and skips every other check.
        DownloadModel model = DownloadManager.getInstance().getDownloadInfo(packageName);
        if (model != null && model.getStatus() == 4) {
            installDownloadedFile(context, DownloadManager.getInstance().getDownloadInfo(packageName));
            return;
        }

        // tryInstallExisting and checkAppSignature return true when they handled or blocked the
        // click, while the permission, network and gate checks return false to stop. Launching or
        // installing an existing copy therefore happens without the permission and network checks.
        if (tryInstallExisting(model)) return;

        // Stops the click after showing the uninstall dialog when an installed upgrade target's
        // signature differs from the server's.
        if (checkAppSignature()) return;

        //检查读写权限
        if (!checkStoragePermission(v)) return;

        //检查存储OBB的权限
        if (!checkObbPermission(model, v)) return;

        //检测网络情况
        if (!NetUtils.isConnected()) {
            // Only reached when no install or launch handled the click, since those need no
            // network.
            ToastUtils.show(R.string.network_error_download);
            return;
        }

        // May open login or a dialog; it also decides needZenvaRioToast for the start hook below.
        if (!checkZenvaRioForDownload()) return;

        // With no task a new download is prepared. With one, handleExistingDownload returns true
        // for status 5 or 11 so a fresh download is prepared, while status 0 pauses and most other
        // statuses resume, both ending the click.
        if (model != null ? handleExistingDownload(context, model) : true) {
            // Kept in a field so startPendingDownload can invoke onStartDownload again without
            // repeating the checks above.
            prepareListener = new OnDownloadPrepareListener(downloadModel) {
                @Override
                public void onStartDownload() {
                    // Runs before doDownload, so its own task lookup still reflects the state
                    // before this download.
                    showZenvaRioHintIfNeeded();

                    // Snapshot taken before doDownload so the flags and events below apply only to
                    // a task that did not exist before this call.
                    DownloadModel existingModel = DownloadManager.getInstance().getDownloadInfo(packageName);
                    DownloadModel model = DownloadHelper.doDownload(getDownloadModel(), getStorageType(), getDownloadPriority(), false);
                    if (existingModel == null && model != null) {
                        // The outer downloadModel is named explicitly because the local model is
                        // the task; the beta flag is app-model status 101, the same test
                        // postDownloadEvent uses.
                        model.setBetaGame(DownloadClickListener.this.downloadModel.getStatus() == 101);
                        model.setBigDataInfo(bigDataInfo);
                        // Stat event 2 for an upgrade, 1 otherwise, followed by big-data event
                        // type 1.
                        if (DownloadClickListener.this.downloadModel.isUpgrade()) {
                            EventBus.getDefault().post(new ButtonStatEvent(2, getDownloadRef()));
                        } else {
                            EventBus.getDefault().post(new ButtonStatEvent(1, getDownloadRef()));
                        }
                        postDownloadEvent(1);
                    }
                }

                @Override
                public boolean needShare() {
                    // Delegates to the outer method so an override of shouldShowShare reaches the
                    // prepared download.
                    return shouldShowShare();
                }
            };
            DownloadHelper.prepareDownload(context, prepareListener);
        }
    }

    /**
     * Replays the start hook of the last prepared download without rerunning any onClick check;
     * does nothing before a click has reached the prepare stage.
     */
    public void startPendingDownload() {
        if (null != prepareListener) {
            prepareListener.onStartDownload();
        }
    }

    /**
     * Returns true when the caller should prepare a new download and false when the click was
     * handled here; a null task returns false. Status 0 pauses. Statuses 5 and 11 continue, and
     * for an upgrade the old task is cancelled and updateGameRecordIfHave gets its game id and 0.
     * Status 4 installs and returns whether that worked. Any other status goes through the storage
     * and mobile-network checks before resuming.
     */
    public boolean handleExistingDownload(Context context, DownloadModel model) {
        if (model == null) return false;
        switch (model.getStatus()) {
            case 0:
                pauseDownload(model);
                return false;
            case 5:
            case 11:
                if (downloadModel.isUpgrade()) {
                    model.setUpgrade(true);
                    DownloadManager.getInstance().cancelDownload(model);
                    RepositoryProvider.getInstance().getListener().updateGameRecordIfHave(model.getGameId(), 0);
                }
                return true;
            case 4:
                return installDownloadedFile(context, model);
            default:
                checkStorageAndResume(context, model);
                return false;
        }
    }

    /**
     * Stat event 3 is posted only when GameDownloadHelper reports success, and that result is
     * returned so handleExistingDownload can pass it on.
     */
    private boolean installDownloadedFile(Context context, DownloadModel model) {
        final boolean installed = GameDownloadHelper.installDownloadedApk(context, model);
        if (installed) {
            EventBus.getDefault().post(new ButtonStatEvent(3, getDownloadRef()));
        }
        return installed;
    }

    private String getDownloadRef() {
        // Computed from the context for each event rather than cached.
        return ButtonStyler.getStatRef(context);
    }

    /**
     * Returns true when the click was handled by installing a downloaded APK or launching an
     * installed app, false to let onClick continue.
     */
    private boolean tryInstallExisting(DownloadModel model) {
        boolean isInstalled = ApkInstallHelper.checkInstalled(packageName);
        // An installed app with a running task returns false so onClick can pause or resume that
        // task.
        if (isInstalled && model != null && model.isRunningTask()) return false;

        String oldPackageName = downloadModel.getSaiPkgName();
        boolean isInstalledByOldPkg = false;
        // The old package name from getSaiPkgName is consulted only when the current package is
        // not installed.
        if (!isInstalled && !TextUtils.isEmpty(oldPackageName)) {
            isInstalledByOldPkg = ApkInstallHelper.checkInstalled(oldPackageName);
        }

        // 游戏未安装且老包未安装或者游戏为升级类型
        if ((!isInstalled && !isInstalledByOldPkg) || downloadModel.isUpgrade()) {

            // The recorded file must still exist; a name whose file was deleted falls through to
            // the later steps.
            if (model != null && !TextUtils.isEmpty(model.getFileName()) && new File(model.getFileName()).exists()) {
                // The finished file installs only if its version is at least the server's and
                // above the installed one. Example: installed 5, server 6, file 6 installs; file 5
                // fails the first test and returns false.
                long versionCode = PackageUtils.getVersionCode(ContextUtils.getContext(), packageName);
                long archiveVersionCode = PackageUtils.getArchiveVersionCode(ContextUtils.getContext(), model.getFileName());

                // 下载好的apk
                if (archiveVersionCode >= downloadModel.getVersionCode() && archiveVersionCode > versionCode) {
                    installDownloadedFile(context, model);
                    return true;
                }
            }

            return false;
        }
        // Reached when the app is installed and not an upgrade, or only the old package is
        // installed; the old package is launched with its own name as class name, the current one
        // with an empty class name.
        if (isInstalledByOldPkg) {
            installApp(oldPackageName, oldPackageName);
        } else {
            installApp(packageName, "");
        }
        return true;
    }

    /**
     * Applies only from Android 11 (API R) and only when the task or app model lists OBB files; a
     * task counts when its list is non-null, the app model needs a non-empty list. It first asks
     * for install permission, then OBB write access with saveGaosuGameInfo as callback, and
     * returns false after either request.
     */
    private boolean checkObbPermission(DownloadModel model, View v) {
        boolean isHasOBB = (model != null && model.getObbList() != null)
                || (downloadModel.getOBBModel() != null && !ListUtils.isEmpty(downloadModel.getOBBModel().getList()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isHasOBB) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                ObbDownloadHelper.getInstance().requestInstallPermission(context, downloadModel.getGameId());
                return false;
            }
            // The parent of this app's OBB directory is the shared OBB root that holds every app's
            // folder, so write access is tested there.
            if (!ContextUtils.getContext().getObbDir().getParentFile().canWrite()) {
                ObbDownloadHelper.getInstance().requestObbPermission(downloadModel.getGameId(), () -> saveGaosuGameInfo());
                return false;
            }
        }
        return true;
    }

    /**
     * Resumes a task only after both the storage check and the mobile-network check pass; if
     * either returns false the task is left as it is.
     */
    private void checkStorageAndResume(Context context, DownloadModel model) {
        boolean checkStorage = DownloadHelper.checkStorage(context, new OnPrepareListener(model) {
            @Override
            public int confirmStorage(Context context, StorageVolume volume) {
                // No usable volume: show the no-space dialog and return -1 instead of the default
                // answer.
                if (volume == null) {
                    DownloadDialogHelper.showPhoneNoSpaceDialog(context);
                    return -1;
                }

                // 存储类型为手机内部存储
                if (volume.getStorageType() == 0) {
                    // On storage type 0, a task with no file name or a path containing cache asks
                    // whether to continue; choosing Left (cancel) returns -1, Right falls through
                    // to the default. A task saved elsewhere gets the no-space dialog and -1.
                    String fileName = model.getFileName();
                    if (TextUtils.isEmpty(fileName) || fileName.contains("cache")) {
                        if (DownloadDialogHelper.showSdFullDialog(context) == DialogResult.Left) {
                            return -1;
                        }
                    } else {
                        DownloadDialogHelper.showPhoneNoSpaceDialog(context);
                        return -1;
                    }
                }
                return super.confirmStorage(context, volume);
            }
        }, true);
        if (!checkStorage) return;

        // A fresh OnDownloadPrepareListener for the app model is used only for the mobile-network
        // prompt.
        boolean checkNet = DownloadHelper.checkMobileNet(context, new OnDownloadPrepareListener(downloadModel));
        if (!checkNet) return;

        resumeDownload(model);
    }

    /**
     * Runs only in the China region, for apps whose ZenvaRio status is not 2, and when the global
     * setting enables it (on, with age 18, when the setting is absent). Logged-out users go to
     * login, id card status 0 or 2 gets the real-name dialog, and an age below the limit gets a
     * dialog chosen by getIdCardTimes. Dialogs appear only if isShowInterceptDialog is true, but
     * each of these cases returns false.
     */
    private boolean checkZenvaRioForDownload() {
        // Reset first so a skipped or failed gate never keeps the flag from an earlier click.
        needZenvaRioToast = false;
        if (!AddressUtils.isChinaRegion()) return true;

        if (((DownloadBean) downloadModel).getZenvaRioStatus() == 2) {
            return true;
        }
        //防沉迷校验
        boolean isNeedCheck = true;
        int age = 18;
        GlobalSetting globalSetting = AppConfig.globalSetting;
        if (globalSetting != null) {
            isNeedCheck = globalSetting.isOpenZenvaRioCheck();
            age = globalSetting.getDownloadAge();
        }
        if (!isNeedCheck) return true;

        if (!UserManager.getInstance().isLoggedIn()) {
            if (downloadModel.isShowInterceptDialog()) {
                LoginActivity.openLogin();
            }
            return false;
        }

        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Integer idCardStatus = userInfo.getIdCardStatus();
        if (idCardStatus == 0 || idCardStatus == 2) {
            if (downloadModel.isShowInterceptDialog()) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.real_name_auth_info);
                dialog.setContent(R.string.real_name_download_tip);
                dialog.setLeftText(R.string.no_auth);
                dialog.setRightButton(R.string.go_auth, DownloadClickListener::disableDownloadZenvaRioCheck);
                dialog.show();
            }
            return false;
        } else if (userInfo.getAge() < age) {
            int failTimes = UserManager.getInstance().getUserInfo().getIdCardTimes();
            if (failTimes == 0) {
                if (downloadModel.isShowInterceptDialog()) {
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setTitle(R.string.download_info);
                    dialog.setContent(R.string.teenage_info);
                    dialog.setRightText(R.string.i_see);
                    dialog.show();
                }
            } else {
                if (downloadModel.isShowInterceptDialog()) {
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setTitle(R.string.download_info);
                    if(failTimes == 1){
                        dialog.setContent(R.string.teenage_info_tip_one);
                    } else if(failTimes == 2) {
                        dialog.setContent(R.string.teenage_info_tip_two);
                    } else if(failTimes>2){
                        dialog.setContent(String.format(ResUtils.getString(R.string.teenage_info_tip_more),failTimes));
                    }
                    dialog.setLeftText(R.string.i_see);
                    dialog.setRightButton(R.string.retry_apply, DownloadClickListener::enableDownloadZenvaRioCheck);
                    dialog.show();
                }
            }
            return false;
        }

        needZenvaRioToast = true;
        return true;
    }

    /**
     * When WRITE_EXTERNAL_STORAGE is missing it is requested with retryOnClick as callback, which
     * reruns the whole onClick chain for the same view.
     */
    private boolean checkStoragePermission(View v) {
        if (AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return true;

        ObbDownloadHelper.getInstance().requestStoragePermission(context, () -> retryOnClick(v));
        return false;
    }

    /**
     * Checks only upgrades of an installed package that has a server signature. Android installs
     * an update only over a copy with the same signature, so a mismatch shows a dialog offering
     * uninstall and returns true to stop the click; otherwise it returns false.
     */
    private boolean checkAppSignature() {
        if (downloadModel.isUpgrade()
                && ApkInstallHelper.checkInstalled(packageName)
                && !TextUtils.isEmpty(downloadModel.getApkSign())) {
            String signKey = AppPackageUtils.getPackageSign(context, packageName);

            // Debug builds only: toasts both signatures and whether they match.
            if (AppPackageUtils.isDebugMode()) {
                ToastUtils.debugShow("更新游戏\n客户端签名：" + signKey
                        + "\n服务端签名：" + downloadModel.getApkSign()
                        + "\n签名是否一致：" + downloadModel.getApkSign().equals(signKey));
            }

            if (!downloadModel.getApkSign().equals(signKey)) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(ResUtils.getString(R.string.warm_tip));

                SpannableStringBuilder builder = new SpannableStringBuilder(ResUtils.getString(R.string.app_sign_change_tip));
                // start marks where the second text begins, so only that part gets the primary
                // color; the third text is appended after the exclusive span, which leaves it
                // uncolored.
                int start = builder.length();
                builder.append(ResUtils.getString(R.string.app_sign_change_tip2));
                builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(context, R.color.primary)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(ResUtils.getString(R.string.app_sign_change_tip3));

                dialog.setContent(builder);
                dialog.setLeftButton(R.string.cancel, null);
                dialog.setRightButton(R.string.uninstall, DownloadClickListener.this::uninstallApp);
                dialog.show();

                return true;
            }
        }
        return false;
    }

    /**
     * Pause and resume each post a big-data event, type 2 and 3 respectively.
     */
    private void pauseDownload(DownloadModel model) {
        DownloadManager.getInstance().pauseDownload(model);
        postDownloadEvent(2);
    }

    private void resumeDownload(DownloadModel model) {
        DownloadManager.getInstance().resumeDownload(model);
        postDownloadEvent(3);
    }

    /**
     * Shows the global ZenvaRio text only after a passed gate, only when no task exists yet for
     * the package, and only when the text is non-empty. Off Wi-Fi the toast is posted to the main
     * looper 2300 ms later; on Wi-Fi it shows at once.
     */
    private void showZenvaRioHintIfNeeded() {
        if (!needZenvaRioToast) {
            return;
        }
        DownloadModel model = DownloadManager.getInstance().getDownloadInfo(downloadModel.getPackageName());
        GlobalSetting globalSetting = AppConfig.globalSetting;
        if (model != null || globalSetting == null || TextUtils.isEmpty(globalSetting.getZenvaRioText())) {
            return;
        }

        if (!NetUtils.isWifi()) {
            new Handler(Looper.getMainLooper()).postDelayed(DownloadClickListener::showZenvaRioToast, 2300);
        } else {
            ToastUtils.show(globalSetting.getZenvaRioText());
        }
    }

    /**
     * Builds the event from this click's bigDataInfo and the app model's upgrade flag and
     * status-101 test; callers here pass 1 for a new download, 2 for pause and 3 for resume.
     */
    private void postDownloadEvent(int type) {
        BigDataDownloadEvent event = new BigDataDownloadEvent();
        event.setType(type);
        event.setBigDataInfo(bigDataInfo);
        event.setUpgrade(downloadModel.isUpgrade());
        event.setBetaGame(downloadModel.getStatus() == 101);

        EventBus.getDefault().post(event);
    }

    private static void disableDownloadZenvaRioCheck() {
        // Go-auth action of the download real-name dialog: hides the bottom navigation.
        ActionDispatcher.setBottomNavVisible(false);
    }

    private void retryOnClick(View v) {
        // Reruns onClick with the same view after the storage permission request.
        DownloadClickListener.this.onClick(v);
    }

    private void uninstallApp() {
        // Uses the packageName from the click that opened the signature dialog.
        ApkInstallHelper.uninstallApp(packageName);
    }

    private static void enableDownloadZenvaRioCheck() {
        // Retry action of the download age dialog: shows the bottom navigation.
        ActionDispatcher.setBottomNavVisible(true);
    }

    /**
     * Same gate as checkZenvaRioForDownload but for launching an installed game: it uses launch
     * texts, always shows login and its dialogs regardless of isShowInterceptDialog, and leaves
     * needZenvaRioToast untouched.
     */
    private boolean checkZenvaRioForLaunch() {
        if (!AddressUtils.isChinaRegion()) return true;

        //防沉迷校验
        if (((DownloadBean) downloadModel).getZenvaRioStatus() == 2) {
            return true;
        }

        boolean isNeedCheck = true;
        int age = 18;
        GlobalSetting globalSetting = AppConfig.globalSetting;
        if (globalSetting != null) {
            isNeedCheck = globalSetting.isOpenZenvaRioCheck();
            age = globalSetting.getDownloadAge();
        }
        if (!isNeedCheck) return true;

        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.openLogin();
            return false;
        }

        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Integer idCardStatus = userInfo.getIdCardStatus();
        if (idCardStatus == 0 || idCardStatus == 2) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.game_launch_goto_auth_dialog_title);
            dialog.setContent(R.string.game_launch_goto_auth_dialog_msg);
            dialog.setLeftText(R.string.no_auth);
            dialog.setRightButton(R.string.go_auth, DownloadClickListener::disableLaunchZenvaRioCheck);
            dialog.show();
            return false;
        } else if (userInfo.getAge() < age) {
            int failTimes = UserManager.getInstance().getUserInfo().getIdCardTimes();
            if (failTimes == 0) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.game_launch_tip_dialog_title);
                dialog.setContent(R.string.game_launch_tip_dialog_msg);
                dialog.setRightText(R.string.i_see);
                dialog.show();
            } else {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.game_launch_retry_auth_dialog_title);
                if(failTimes == 1){
                    dialog.setContent(R.string.game_launch_retry_auth_dialog_msg_one);
                } else if(failTimes == 2) {
                    dialog.setContent(R.string.game_launch_retry_auth_dialog_msg_two);
                } else if(failTimes>2){
                    dialog.setContent(String.format(ResUtils.getString(R.string.game_launch_retry_auth_dialog_msg_more),failTimes));
                }
                dialog.setLeftText(R.string.i_see);
                dialog.setRightButton(R.string.retry_apply, DownloadClickListener::enableLaunchZenvaRioCheck);
                dialog.show();
            }
            return false;
        }
        return true;
    }

    private static void disableLaunchZenvaRioCheck() {
        // Go-auth action of the launch real-name dialog: hides the bottom navigation.
        ActionDispatcher.setBottomNavVisible(false);
    }

    private static void enableLaunchZenvaRioCheck() {
        // Retry action of the launch age dialog: shows the bottom navigation.
        ActionDispatcher.setBottomNavVisible(true);
    }

    private static void saveGaosuGameInfo() {
        // Stores the current Gaosu game info as JSON under gaosu_game_info; nothing is written
        // when it is null.
        if (RecommendViewModel.Companion.getGaoSuGameInfo() != null) {
            KVUtils.get().putString("gaosu_game_info", JsonUtils.object2json(RecommendViewModel.Companion.getGaoSuGameInfo()));
        }
    }
}
