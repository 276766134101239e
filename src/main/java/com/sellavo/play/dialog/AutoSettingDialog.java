/*
 * Presents a switch that turns automatic downloading on or off for one target id, sending each
 * change to the server through AppViewModel.submitAction with 1 or 0. On success it shows a toast,
 * asks for storage permission when enabling without it, and passes the new value to the callback;
 * on failure it flips the switch back without triggering another request. setTargetId,
 * setAutoDownload and setCallback must be called before the views are created, since initViews
 * reads autoDownload once. The dialog has a transparent window, a width inset from the screen
 * edges and a 30dp bottom padding.
 */
package com.sellavo.play.dialog;

import app.common.AppPackageUtils;
import app.common.ViewModelUtils;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.DialogAutoDownloadSettingBinding;
import com.sellavo.play.model.entity.base.BaseResp;
import com.hjq.toast.ToastUtils;

import callback.ResponseCallback;

import callback.ResultCallback;

import download.ObbDownloadHelper;

public class AutoSettingDialog extends BaseDialog<DialogAutoDownloadSettingBinding> {
    long targetId;
    boolean autoDownload = true;
    ResultCallback<Boolean> callback;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews() {
        binding.close.setOnClickListener(this::onCloseClick);
        binding.autoDownloadSubscribe.setChecked(autoDownload);
        binding.autoDownloadSubscribe.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Kept as a field so submitAutoDownload can detach it and attach the same instance again.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {
        onAutoDownloadChecked(buttonView, isChecked);
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 是否可通过返回键取消
        dialog.setCancelable(isCancelable());
        // 点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
        if (!isCancelable()) {
            // Without cancelability, the key listener consumes the back key so it cannot close the
            // dialog; touching outside still cancels it.
            dialog.setOnKeyListener((fragment, keyCode, event) -> isBackKey(fragment, keyCode, event));
        }
        // 获取Window对象, 设置背景与位置
        Window window = dialog.getWindow();
        if (window != null) {
            // 去掉dialog的边框
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 底部距离
            int bottomMargin = DensityUtils.dp2px(30.0F);
            window.getDecorView().setPadding(0, 0, 0, bottomMargin);
            // 在屏幕底部时通过 setAttribute
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // 需要减去bottomMargin
            params.y = -(dialog.getWindow().getWindowManager().getDefaultDisplay().getHeight()
                    - window.getDecorView().getMeasuredHeight() - bottomMargin);
            dialog.getWindow().setAttributes(params);
        }

        return dialog;
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the event; every other key passes through.
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        // Leaves 24dp of the screen width uncovered.
        return PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(24.0F);
    }

    private void onAutoDownloadChecked(CompoundButton buttonView, boolean isChecked) {
        autoDownload = isChecked;
        submitAutoDownload();
    }

    private void submitAutoDownload() {
        // Captures the value this request is for; if the user toggles again before the response,
        // autoDownload differs from it and a failed stale response does not revert the newer
        // choice.
        final boolean requested = autoDownload;
        ViewModelUtils.get(AppViewModel.class).submitAction(targetId, requested ? 1 : 0,
                new ResponseCallback<BaseResp<Object>>() {
                    @Override
                    public void call(BaseResp<Object> resp) {
                        if (resp != null && resp.isSuccess()) {
                            if (requested) {
                                // The permission request gets the top activity and a null
                                // callback, so the result here does not wait for the grant.
                                if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ObbDownloadHelper.getInstance().requestStoragePermission(ActivityCollector.getInstance().getTopActivity(), null);
                                }
                                ToastUtils.show(R.string.wifi_auto_download_open);
                            } else {
                                ToastUtils.show(R.string.wifi_auto_download_cancel);
                            }
                            if (callback != null) {
                                callback.onResult(requested);
                            }
                        } else if (autoDownload == requested) {
                            // 取消监听，否则会出现死循环调用
                            binding.autoDownloadSubscribe.setOnCheckedChangeListener(null);
                            // 切换之前状态
                            boolean autoDown = !autoDownload;
                            autoDownload = autoDown;
                            binding.autoDownloadSubscribe.setChecked(autoDown);
                            // 恢复监听
                            binding.autoDownloadSubscribe.setOnCheckedChangeListener(checkedListener);
                        }
                    }
                });
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }
}
