/*
 * Builds the storage dialogs used while resuming a download. showSdFullDialog returns the user's
 * choice so the caller can branch on it (Left is cancel), while showPhoneNoSpaceDialog only
 * informs and returns nothing.
 */
package com.sellavo.play.view.download;

import android.content.Context;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.obrevan.BaseDialog;
import com.obrevan.BlockDialog;
import com.obrevan.DialogResult;

public class DownloadDialogHelper {
    public static DialogResult showSdFullDialog(Context context) {
        BlockDialog dialog = new BlockDialog(context);
        dialog.setMessage(ResUtils.getString(R.string.you_sd_full_use_inner));
        dialog.setLeftBtnText(ResUtils.getString(R.string.cancel));
        dialog.setRightBtnText(ResUtils.getString(R.string.continue_download));
        return dialog.showDialog();
    }

    public static void showPhoneNoSpaceDialog(Context context) {
        BaseDialog dialog = new BaseDialog(context);
        dialog.setMessage(ResUtils.getString(R.string.phone_no_space));
        dialog.setSingleBtnText(ResUtils.getString(R.string.i_see), DownloadDialogHelper::onCloseClicked);
        dialog.show();
    }

    /**
     * Does nothing itself; it exists only as the single button's click handler.
     */
    private static void onCloseClicked(View v) {
    }
}
