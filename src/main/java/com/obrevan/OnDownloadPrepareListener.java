/*
 * Runs the confirmation prompts shown before a game download starts, deciding from the download
 * model whether each prompt is needed. onPrepare chains the device-support, Google-services and
 * custom-text checks so that each runs only after the previous one has passed, and any refusal
 * stops the download. The other overrides answer the base listener's network, OS-version and
 * storage questions. Most prompts are BlockDialogs, whose showDialog() waits on the calling thread
 * for a button. Only a right-button press counts as consent, while a cancel or back press counts
 * as refusal.
 */
package com.obrevan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadConfigKey;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.IAppDownloadModel;
import com.m4399.download.OnPrepareListener;
import com.m4399.download.utils.NetworkStatusManager;
import com.m4399.framework.config.Config;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.manager.storage.StorageVolume;

import java.util.HashSet;
import java.util.Set;

/**
 * @describe:点击下载可能弹出的框及逻辑
 **/
public class OnDownloadPrepareListener extends OnPrepareListener<IAppDownloadModel> {

    public OnDownloadPrepareListener(IAppDownloadModel downloadModel) {
        super(downloadModel);
    }

    @Override
    protected boolean onPrepare(Context context) {
        // Starts as true so a model with no flagged problems goes through; each later step is
        // skipped once result is false.
        boolean result = true;
        //先检查是否支持该机型
        if (!mDownloadModel.support()) {
            result = confirmDeviceSupport(context);
        }
        //检查是否安装了google服务
        if (result) {
            result = checkGooglePlay(context);
        }
        //自定义弹框
        if (result && !TextUtils.isEmpty(mDownloadModel.getCustomDialogText())
                && !TextUtils.isEmpty(mDownloadModel.getCustomDialogText().replace(" ",
                ""))) {
            // Reached only when the custom text contains a character other than a plain space; for
            // example, "   " is skipped while " a " shows the prompt.
            result = confirmCustomDialog(context);
        }
        //结尾检查是否需要分享
        if (result) {
            // needShare returns false here, so this step leaves result as it was.
            result = !needShare();
        }
        return result;
    }

    /**
     * 验证是否适配该机型
     */
    private boolean confirmDeviceSupport(Context context) {
        BlockDialog blockDialog = new BlockDialog(context);
        blockDialog.setTitle(com.m4399.download.R.string.warm_tip);
        blockDialog.setMessage(context.getString(com.m4399.download.R.string.you_phone_not_support));
        blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
        blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.continue_download));
        // Right is the continue button; a cancel, a back press or a null result all give false.
        return blockDialog.showDialog() == DialogResult.Right;
    }

    /**
     * 确认是否安装google service
     */
    @SuppressLint("MutatingSharedPrefs")
    private boolean checkGooglePlay(Context context) {
        boolean result = true;
        if (mDownloadModel.isNeedGooglePlay()) {
            String packageName = mDownloadModel.getPackageName();
            //已有下载记录时不再弹框
            DownloadModel info = DownloadManager.getInstance().getDownloadInfo(packageName);
            //是否安装了google_play
            boolean isHasGooglePlay = true;
            SharedPreferences spf = context.getSharedPreferences("4399hykb",
                    Context.MODE_PRIVATE);
            // The list of packages to check comes from shared preferences. When none is stored,
            // the Play Store package becomes the single package checked.
            Set<String> data =
                    spf.getStringSet("google_play_data", new HashSet<String>());
            if (data.isEmpty()) {
                data.add("com.android.vending");
            }
            // isHasGooglePlay stays true only if every listed package is installed; the first
            // missing one sets it to false and ends the loop.
            for (String packageame : data) {
                if (ApkInstallHelper.checkInstalled(packageame)) {
                    continue;
                }
                isHasGooglePlay = false;
                break;
            }
            //无下载记录，且未安装google服务
            if (info == null && !isHasGooglePlay) {
                // The prompt appears only for a game with no existing download record and at least
                // one missing package. Tapping its link row posts google_play on the RxBus.
                BlockDialog blockDialog = new BlockDialog(context);
                blockDialog.setTitle(com.m4399.download.R.string.no_google_service);
                blockDialog.setMessage(context.getString(com.m4399.download.R.string.no_google_service_tip));
                blockDialog.setLink(context.getString(com.m4399.download.R.string.download_google_service), "google_play");
                blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
                blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.continue_download));
                result = blockDialog.showDialog() == DialogResult.Right;
            }
        }
        return result;
    }

    @Override
    protected void runIconMoveWithAnim(Context context, View startView, Rect startRect) {

    }

    @Override
    public boolean confirmMobileNet(Context context) {
        boolean result = false;
        // With no network available, the download is refused with a toast and no prompt.
        if (!NetworkStatusManager.checkIsAvailable()) {
            ToastUtils.show(com.m4399.download.R.string.network_error);
            return false;
        }
        // When the wifi-only setting is on, the user must confirm a mobile-data download, and the
        // prompt shows the formatted total size. Otherwise the download goes ahead with only a
        // toast.
        if ((Boolean) Config.getValue(DownloadConfigKey.IS_WIFI_DOWNLOAD)) {
            BlockDialog blockDialog = new BlockDialog(context);
            blockDialog.setTitle(com.m4399.download.R.string.phone_four_g_tip);
            blockDialog.setMessage(context.getString(com.m4399.download.R.string.download_four_g_size, mDownloadModel.getFormatTotalSize()));
            blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
            blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.four_g_download));
            result = blockDialog.showDialog() == DialogResult.Right;
        } else {
            result = true;
            ToastUtils.show(com.m4399.download.R.string.now_four_g_download);
        }
        return result;
    }

    @Override
    public boolean confirmRunVersion(Context context) {
        BlockDialog blockDialog = new BlockDialog(context);
        blockDialog.setTitle(com.m4399.download.R.string.system_level_low);
        // The message is formatted with the device's Android release and the game's required
        // version name, with every "安卓" removed from that name.
        blockDialog.setMessage(context.getString(com.m4399.download.R.string.system_level_update_tip,
                Build.VERSION.RELEASE, mDownloadModel.getRunVersionName().replaceAll("安卓", "")));
        blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
        blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.continue_download));
        return blockDialog.showDialog() == DialogResult.Right;
    }

    @Override
    public boolean needShare() {
        return false;
    }

    @Override
    public int confirmStorage(Context context, StorageVolume storage) {
        // With no storage volume, a non-blocking notice with one button is shown, and the call
        // still falls through to the base method.
        if (storage == null) {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setMessage(context.getString(com.m4399.download.R.string.phone_no_space));
            dialog.setSingleBtnText(context.getString(com.m4399.download.R.string.i_see), v -> {
            });
            dialog.show();
        } else {
            // Storage type 0 asks for consent. Left, which includes cancel and back, returns -1,
            // while any other answer falls through to the base method.
            if (storage.getStorageType() == 0) {
                BlockDialog blockDialog = new BlockDialog(context);
                blockDialog.setMessage(context.getString(com.m4399.download.R.string.you_sd_full_use_inner));
                blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
                blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.continue_download));
                if (blockDialog.showDialog() == DialogResult.Left) {
                    return -1;
                }
            }
        }
        return super.confirmStorage(context, storage);
    }

    /**
     * 弹出自定义内容dialog
     */
    private boolean confirmCustomDialog(Context context) {
        String content = mDownloadModel.getCustomDialogText();
        String customMsg;
        // Stays false when the text is empty, which refuses the download without showing a dialog.
        boolean result = false;
        if (!TextUtils.isEmpty(content)) {
            // Turns each literal backslash followed by n from the model text into a real line
            // break, so one stored line can show as several.
            customMsg = content.replace("\\n", "\n");
            BlockDialog blockDialog = new BlockDialog(context);
            blockDialog.setTitle(com.m4399.download.R.string.warm_tip);
            blockDialog.setMessage(customMsg);
            blockDialog.setLeftBtnText(context.getString(com.m4399.download.R.string.cancel));
            blockDialog.setRightBtnText(context.getString(com.m4399.download.R.string.continue_download));
            result = blockDialog.showDialog() == DialogResult.Right;
        }
        return result;
    }
}
