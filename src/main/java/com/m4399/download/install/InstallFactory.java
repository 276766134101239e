/*
 * Routes a downloaded APK to the right installer. install does nothing for a null model, source 2
 * or 3, or visibility 2. Split APKs go to SplitApkInstaller, unless MiuiUtils reports isMiui true
 * and isFixedMiui false, in which case a dialog is shown instead. Every other model is installed
 * through a SlientInstaller.
 */
package com.m4399.download.install;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.MiuiUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.m4399.download.DownloadModel;
import com.m4399.download.R;
import com.m4399.framework.BaseApplication;

import event.InstallStatusEvent;

public class InstallFactory {

    public static void install(DownloadModel downloadModel, String miuiFailedTip,
                                               String closeMiui, int closeMiuiStatus) {
        if (downloadModel == null) return;
        int source = downloadModel.getSource();
        if (source == 2 || source == 3) {
            return;
        }
        if (downloadModel.getVisibility() == 2) {
            // 隐藏下载不安装
            return;
        }

        if (downloadModel.isSplitApk()) {
            // split apk
            if (MiuiUtils.isMiui() && !MiuiUtils.isFixedMiui()) {
                showMiuiDialog(miuiFailedTip, closeMiui, closeMiuiStatus);
            } else {
                SplitApkInstaller.getInstance(BaseApplication.getApplication()).installApkFiles(downloadModel);
            }
        } else {
            ApkInstaller apkInstaller = createInstaller(downloadModel);
            if (apkInstaller != null) {
                apkInstaller.install();
            }
        }
    }

    /**
     * Returns null only for a null model, which install has already ruled out, so on that path it
     * always returns an installer.
     */
    private static ApkInstaller createInstaller(DownloadModel downloadModel) {
        if (downloadModel != null) {
            return new SlientInstaller(downloadModel);
        }
        return null;
    }
    /**
     * A null or empty tip or button text falls back to the matching string resource.
     */
    private static void showMiuiDialog(String miuiFailedTip, String closeMiui, int closeMiuiStatus) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(TextUtils.isEmpty(miuiFailedTip) ? ResUtils.getStringApp(R.string.miui_failed_tip) : miuiFailedTip);
        dialog.setLinkButton(TextUtils.isEmpty(closeMiui) ? ResUtils.getStringApp(R.string.close_miui) : closeMiui,
                () -> {
                    // A status of 0 means none was given and maps to 58: passing 0 posts
                    // InstallStatusEvent(58), while passing 7 posts 7.
                    int status = closeMiuiStatus == 0? 58 :closeMiuiStatus;
                    EventBus.getDefault().post(new InstallStatusEvent(status));
                });
        dialog.setRightText(ResUtils.getStringApp(R.string.i_see));
        dialog.show();
    }
}
