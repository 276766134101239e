/*
 * Turns PackageInstaller session results, broadcast with action ACTION_SAI_INSTALL_INFO, into
 * download status changes and user feedback. onReceive reads the status and the pkgName extra,
 * then looks up the matching download. A pending user action opens CallbackActivity with the
 * system's confirmation intent when the app is in the foreground. Success marks the download
 * Installed. Every other status resets the download to Success and shows either a dialog or a
 * toast. Toast text is delivered on the main thread through an Rx Observable.
 */
package com.m4399.download.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.MiuiUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.download.R;

import event.InstallStatusEvent;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>
 * 接收安装会话的状态广播，更新下载任务的状态
 */

class InstallerStateReceiver extends BroadcastReceiver {

    public final static String ACTION_SAI_INSTALL_INFO = "action_sai_install_info";

    /**
     * A fixed-text variant of the dialog in InstallFactory; its link button always posts
     * InstallStatusEvent(7).
     */
    private void showMiuiDialog() {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(ResUtils.getStringApp(R.string.miui_failed_tip));
        dialog.setLinkButton(ResUtils.getStringApp(R.string.close_miui),
                () -> EventBus.getDefault().post(new InstallStatusEvent(7)));
        dialog.setRightText(ResUtils.getStringApp(R.string.i_see));
        dialog.show();
    }

    /**
     * Hands the text to the main thread before showing it; onError does nothing.
     */
    private void showToast(String message) {
        Observable.just(message).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.show(s);
                    }
                });
    }

    /**
     * Maps a failure status to a user-facing string; for example, STATUS_FAILURE_STORAGE gives
     * install_phone_sd_card_not_enough. Any status not listed, including -999 from onReceive,
     * gives game_download_status_install_failed.
     */
    public String getErrorString(int status, String packageName) {
        switch (status) {
            case PackageInstaller.STATUS_FAILURE_INVALID:
                // 安装包无效
                return ResUtils.getString(R.string.install_apk_error);
            case PackageInstaller.STATUS_FAILURE_ABORTED:
                // 用户终止安装
                return ResUtils.getString(R.string.install_system_error);
            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                // 安装被阻止
                return ResUtils.getString(R.string.install_system_permission_error);
            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                // 与现有版本冲突
                return ResUtils.getString(R.string.install_system_have_same_error);
            case PackageInstaller.STATUS_FAILURE_STORAGE:
                // 存储空间不足
                return ResUtils.getString(R.string.install_phone_sd_card_not_enough);
            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                // 安装包不兼容
                return ResUtils.getString(R.string.install_system_low_error);
            default:
                return ResUtils.getString(R.string.game_download_status_install_failed);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!intent.getAction().equals(ACTION_SAI_INSTALL_INFO)) return;
        // -999 is used when the intent has no status extra. It matches no case, so the default
        // branch marks the download Success and shows the generic failure text.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        String packageName = intent.getStringExtra("pkgName");
        System.out.println("--------packageName = " + packageName + ", status : " + status);

        // May be null when no download matches the package, which is why every branch checks it
        // before setting a status.
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(packageName);
        switch (status) {
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                // 启动intent
                Intent callbackIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // 仅在前台时启动确认界面
                if (ActivityCollector.getInstance().isRunningForeground(false)) {
                    // The package name lets CallbackActivity find the download again once the
                    // prompt closes.
                    CallbackActivity.start(context, intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1),
                            packageName, callbackIntent);
                } else {
                    // In the background no prompt is shown, so the task is put back to Success.
                    if (downloadModel != null) {
                        downloadModel.setStatus(DownloadStatus.Success);
                    }
                }
                break;
            case PackageInstaller.STATUS_SUCCESS:
                if (downloadModel != null) {
                    downloadModel.setStatus(DownloadStatus.Installed);
                }
                break;
            case PackageInstaller.STATUS_FAILURE_ABORTED:
                // The aborted status gets its own branch: it shows install_system_error directly
                // and updates the status after the feedback, whereas the default branch updates
                // the status first.
                if (MiuiUtils.isMiui() && !MiuiUtils.isFixedMiui()) {
                    showMiuiDialog();
                } else {
                    showToast(ResUtils.getString(R.string.install_system_error));
                }
                if (downloadModel != null) {
                    downloadModel.setStatus(DownloadStatus.Success);
                }
                break;
            default:
                if (downloadModel != null) {
                    downloadModel.setStatus(DownloadStatus.Success);
                }
                if (MiuiUtils.isMiui() && !MiuiUtils.isFixedMiui()) {
                    showMiuiDialog();
                } else {
                    String otherPackageName = intent.getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME);
                    showToast(getErrorString(status, otherPackageName));
                }
                break;
        }
    }
}
