/*
 * Shows a game's QR code bitmap in a dialog with a close button and a save button. The title
 * depends on isPlay, and save goes through a permission request before writing the image to the
 * album.
 */
package com.sellavo.play.ui.share;

import android.graphics.Bitmap;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.FileUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.DialogQCodeShareBinding;

import download.ObbDownloadHelper;

public class QCodeDialog extends BaseDialog<DialogQCodeShareBinding> {

    Bitmap qrBitmap;
    Boolean isPlay;

    public QCodeDialog(Bitmap qrBitmap, Boolean isPlay) {
        this.qrBitmap = qrBitmap;
        this.isPlay = isPlay;
    }

    /**
     * Writes the bitmap to a file, then adds that file's path to the album, passing the success
     * message's resource id.
     */
    private void saveQCode() {
        String path = FileUtils.saveBitmap(getContext(), qrBitmap);
        FileUtils.saveImage2Album(path, R.string.save_album_succeed);
    }

    @Override
    protected void initViews() {
        // isPlay is unboxed here; ShareDialog passes its mini-game flag, so mini games get the
        // play text and others the download text.
        if (isPlay) {
            binding.title.setText(ResUtils.getString(R.string.scan_play_game));
        } else {
            binding.title.setText(ResUtils.getString(R.string.scan_download_game));
        }
        binding.qrCode.setImageBitmap(qrBitmap);
        binding.leftButton.setOnClickListener(this::onCloseClick);
        binding.rightButton.setOnClickListener(this::onSaveClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        // saveQCode is passed to requestPermission as a callback, so the permission helper decides
        // when the save runs.
        ObbDownloadHelper.getInstance().requestPermission(getActivity(), this::saveQCode);
    }

    @Override
    protected int getDialogWidth() {
        // The cast truncates: a 1080-pixel-wide device gives 864.
        return (int) (PhoneUtils.getDeviceWidth() * 0.8f);
    }

}
