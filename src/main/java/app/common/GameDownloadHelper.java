/*
 * Gates game downloads and installs the finished files. installDownloadedApk first confirms the
 * saved APK files still exist and cancels the task if they are gone. It then installs through
 * InstallFactory, or first asks for the install-unknown-apps permission. A split-APK game without
 * permission goes through a dialog to the system settings screen. That path stores the model in
 * the shared pendingModel, which installPending later installs and clears. checkZenvaRio blocks
 * downloads in the China region based on login, ID-card status and an age limit from
 * GlobalSetting, and the status helpers classify DownloadBean states.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.install.InstallFactory;
import com.obrevan.GameState;

import java.io.File;
import java.util.List;

import app.action.ActionDispatcher;
import app.log.LogUtils;
import app.repository.RepositoryProvider;
import user.UserManager;

/**
 * 下载辅助工具类
 * 1.校验防沉迷
 * 2.处理安装
 * 3.判断下载状态
 * 4.解析 intent data
 * 5.处理 原生设置 未知来源打开
 */
public class GameDownloadHelper {
    /**
     * This tag is used by openUnknownSourceSettings when it logs that the settings page could not
     * be opened.
     */
    private static final String TAG = "DownloadAppListener";

    //记录即将安装的游戏信息
    private static DownloadModel pendingModel = null;

    /**
     * 获取 intent data 中冒号后的内容
     */
    public static String getIntentData(Intent intent) {
        // The method never returns null: a missing intent or data string yields "".
        if (intent == null) {
            return "";
        }
        String data = intent.getDataString();
        if (data == null) {
            return "";
        }
        // Everything after the first colon is kept, so "package:com.x" gives "com.x". With no
        // colon, indexOf returns -1, and the whole string is returned.
        data = data.substring(data.indexOf(":") + 1);
        return data != null ? data : "";
    }

    /**
     * 安装文件
     */
    public static boolean installDownloadedApk(Context context, DownloadModel model) {
        // A null model means there is nothing to install.
        if (model == null)
            return false;
        //分包游戏
        if (model.isSplitApk()) {
            List<String> splitApkSavePaths = model.getSplitApkSavePaths();
            // An empty or missing path list skips the existing-file check and falls through to the
            // install step.
            if (!ListUtils.isEmpty(splitApkSavePaths)) {
                boolean fileNotExists = false;
                for (String splitApkSaveFile : splitApkSavePaths) {
                    // A single empty or missing part path is enough to treat the whole split
                    // download as deleted.
                    if (TextUtils.isEmpty(splitApkSaveFile) || !new File(splitApkSaveFile).exists()) {
                        fileNotExists = true;
                        break;
                    }
                }
                //任务中断或删除
                if (fileNotExists) {
                    ToastUtils.show(R.string.apk_delete_tip);
                    // The game record is reset with 0 and the task is cancelled. True is still
                    // returned even though nothing was installed.
                    RepositoryProvider.getInstance().getListener().updateGameRecordIfHave(model.getGameId(), 0);
                    DownloadManager.getInstance().cancelDownload(model);
                    return true;
                }
            }
        } else {
            if (TextUtils.isEmpty(model.getFileName()) || !new File(model.getFileName()).exists()) {
                ToastUtils.show(R.string.apk_delete_tip);
                RepositoryProvider.getInstance().getListener().updateGameRecordIfHave(model.getGameId(), 0);
                DownloadManager.getInstance().cancelDownload(model);
                return true;
            }
        }
        GlobalSetting setting = AppConfig.globalSetting;
        // The install-unknown-apps permission exists only from Android O onward; older versions
        // install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        /*
            判断申请"允许安装未知来源"权限,若有安装权限,则直接安装
            若无安装权限,则请求用户允许
         */
            boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                if (setting != null && setting.getXiaomiSys() != null) {
                    // The XiaomiSys guide text, jump text and jump id from GlobalSetting are
                    // forwarded to InstallFactory. Without them, empty strings and 0 are passed
                    // instead.
                    InstallFactory.install(model, setting.getXiaomiSys().getOptGuideText(), setting.getXiaomiSys().getOptJumpText(), setting.getXiaomiSys().getOptGuideJumpId());
                } else {
                    InstallFactory.install(model, "", "", 0);
                }
                return true;
            } else {
                //分包游戏单独处理 弹窗引导去设置页
                if (!model.isSplitApk()) {
                    // The permission callback installs through installWithSetting, which does not
                    // read the Boolean it receives. False is returned because the install has not
                    // happened yet.
                    AppPackageUtils.requestPermissions(context, b -> installWithSetting(setting, model, b), Manifest.permission.REQUEST_INSTALL_PACKAGES);
                } else {
                    // Split APKs go through a dialog to the system settings page. That path leaves
                    // the model in pendingModel for installPending.
                    showUnknownSourceDialog(model);
                }
                return false;
            }
        } else {
            if (setting != null && setting.getXiaomiSys() != null) {
                InstallFactory.install(model, setting.getXiaomiSys().getOptGuideText(), setting.getXiaomiSys().getOptJumpText(), setting.getXiaomiSys().getOptGuideJumpId());
            } else {
                InstallFactory.install(model, "", "", 0);
            }
            return true;
        }
    }

    /**
     * Installs the model that openUnknownSourceSettings stored, then clears it. A second call
     * without a newly stored model passes null to InstallFactory.
     */
    public static void installPending() {
        GlobalSetting setting = AppConfig.globalSetting;
        if (setting != null && setting.getXiaomiSys() != null) {
            InstallFactory.install(pendingModel, setting.getXiaomiSys().getOptGuideText(), setting.getXiaomiSys().getOptJumpText(), setting.getXiaomiSys().getOptGuideJumpId());
        } else {
            InstallFactory.install(pendingModel, "", "", 0);
        }
        pendingModel = null;
    }

    /**
     * 防沉迷校验,返回是否允许下载
     */
    public static boolean checkZenvaRio(DownloadBean bean) {
        // 不受地区限制
        if (!AddressUtils.isChinaRegion()) {
            return true;
        }

        // A bean status of 2 skips the age and identity checks.
        if (bean.getZenvaRioStatus() == 2) {
            return true;
        }
        // 后台配置的防沉迷开关与下载年龄
        int minAge = 18;
        // These defaults (check on, minimum age 18) apply only when no GlobalSetting is loaded; a
        // loaded setting replaces both.
        boolean open = true;
        GlobalSetting setting = AppConfig.globalSetting;
        if (setting != null) {
            open = setting.isOpenZenvaRioCheck();
            minAge = setting.getDownloadAge();
        }
        if (!open) {
            return true;
        }
        // An anonymous user is sent to login and the download is refused, so the caller must retry
        // after login.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLogin();
            return false;
        }
        UserInfo info = UserManager.getInstance().getUserInfo();
        Integer status = info.getIdCardStatus();
        if (status == 0 || status == 2) {
            //状态为未认证或认证失败
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.game_launch_goto_auth_dialog_title);
            dialog.setContent(R.string.game_launch_goto_auth_dialog_msg);
            dialog.setLeftText(R.string.no_auth);
            // The button action only hides the bottom navigation through disableZenvaRioCheck. The
            // download itself stays refused.
            dialog.setRightButton(R.string.go_auth, GameDownloadHelper::disableZenvaRioCheck);
            dialog.show();
            return false;
        } else if (info.getAge() < minAge) {
            //状态为已认证,但是年龄小于配置年龄
            int time = UserManager.getInstance().getUserInfo().getIdCardTimes();
            // The verification attempt count picks the dialog. A count of 0 shows a plain notice.
            // A count of 1 or 2 shows a fixed message. Above 2, the count is formatted into the
            // text, so 3 is inserted into the string. A negative count leaves the content unset.
            if (time == 0) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.game_launch_tip_dialog_title);
                dialog.setContent(R.string.game_launch_tip_dialog_msg);
                dialog.setRightText(R.string.i_see);
                dialog.show();
            } else {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.game_launch_retry_auth_dialog_title);
                if (time == 1) {
                    dialog.setContent(R.string.game_launch_retry_auth_dialog_msg_one);
                } else if (time == 2) {
                    dialog.setContent(R.string.game_launch_retry_auth_dialog_msg_two);
                } else if (time > 2) {
                    dialog.setContent(String.format(ResUtils.getString(R.string.game_launch_retry_auth_dialog_msg_more), time));
                }
                dialog.setLeftText(R.string.i_see);
                dialog.setRightButton(R.string.retry_apply, GameDownloadHelper::enableZenvaRioCheck);
                dialog.show();
            }
            // Every under-age branch refuses the download; only users who pass all checks reach
            // true.
            return false;
        }
        return true;
    }

    /**
     * Takes the same install path as the inline branches of installDownloadedApk. The permission
     * result b is ignored.
     */
    private static void installWithSetting(GlobalSetting setting, DownloadModel model, Boolean b) {
        if (setting != null && setting.getXiaomiSys() != null) {
            InstallFactory.install(model, setting.getXiaomiSys().getOptGuideText(),
                    setting.getXiaomiSys().getOptJumpText(),
                    setting.getXiaomiSys().getOptGuideJumpId());
        } else {
            InstallFactory.install(model, "", "", 0);
        }
    }

    /**
     * Hides the bottom navigation bar; wired to the go-authenticate dialog button.
     */
    private static void disableZenvaRioCheck() {
        ActionDispatcher.setBottomNavVisible(false);
    }

    /**
     * Shows the bottom navigation bar again; wired to the retry-apply dialog button.
     */
    private static void enableZenvaRioCheck() {
        ActionDispatcher.setBottomNavVisible(true);
    }

    /**
     * 打开系统未知来源允许设置界面
     */
    private static void openUnknownSourceSettings(DownloadModel model) {
        // The model is stored before launching, so installPending can use it when the user
        // returns. It is stored even if the settings page cannot be opened.
        pendingModel = model;

        try {
            // If there is no top activity, the resulting exception is caught below and only
            // logged.
            Activity ownerActivity = ActivityCollector.getInstance().getTopActivity();
            // The package URI opens the unknown-sources screen for this app specifically.
            Uri packageURI = Uri.parse("package:" + ContextUtils.getContext().getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            if (intent.resolveActivity(ownerActivity.getPackageManager()) != null) {
                // The result comes back to the top activity's onActivityResult under request code
                // 10086, which that handler must match.
                ownerActivity.startActivityForResult(intent, 10086);
            }else {
                LogUtils.log(TAG, "ACTION_MANAGE_UNKNOWN_APP_SOURCES 页面没找到");
            }
        } catch (Exception e) {
            LogUtils.log(TAG, "ACTION_MANAGE_UNKNOWN_APP_SOURCES 页面没找到");
        }
    }

    private static void showUnknownSourceDialog(DownloadModel model) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setTitle(R.string.permission_apply);
        dialog.setContent(R.string.open_install_unknown_app);
        dialog.setLeftText(R.string.mygame_installed_remind_open_dialog_left_btn_text);
        dialog.setRightButton(R.string.mygame_installed_remind_open_dialog_right_btn_text, () -> openUnknownSourceSettings(model));
        dialog.show();
    }

    /**
     * An online or beta game (status 1 or 101) counts as active for the bean's own status.
     */
    public static boolean isActiveStatus(int status) {
        return status == GameState.STATE_ONLINE || status == GameState.STATE_BETA;
    }
    /**
     * A null bean is never active.
     */
    public static boolean isActiveBean(DownloadBean bean) {
        if (bean == null) return false;
        return isActiveStatus(bean.getStatus());
    }

    /**
     * This check reads getStatusByGameInfo rather than the bean's own status. It compares against
     * the literal codes 1, 101 and 102, so 102 also counts as active here but not in
     * isActiveStatus.
     */
    public static boolean isActiveByGameInfo(DownloadBean bean) {
        if (bean == null) return false;
        int status = bean.getStatusByGameInfo();
        return status == 1
                || status == 101
                || status == 102;
    }
}
