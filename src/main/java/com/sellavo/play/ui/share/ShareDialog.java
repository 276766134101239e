/*
 * Builds share content for a game and offers WeChat, WeChat Moments, QR code, copy link and a
 * generic share. The constructor picks mini-game or regular share data from AppConfig, fills in
 * the QR link, and starts generating the QR bitmap. qrCallback stores the bitmap when it arrives.
 * Each button dismisses the dialog, fills shareContent as that channel needs, reports an analytics
 * event and calls shareCallback. Channel-specific sending is left to the callback, which gets
 * shareContent or null.
 */
package com.sellavo.play.ui.share;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.common.Analytics;

import callback.ResultCallback;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.dialog.LoadingDialog;
import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.QCodeUtil;
import com.sellavo.play.databinding.DialogShareBinding;
import com.sellavo.play.model.entity.ShareData;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.hjq.toast.ToastUtils;

import app.share.ShareChannel;
import app.share.ShareHelper;
import app.share.ShareInfo;

public class ShareDialog extends BaseDialog<DialogShareBinding> {

    Bitmap qrBitmap;
    LoadingDialog loadingDialog;

    ShareInfo shareContent;
    ShareData shareData;
    /**
     * Copied from the game and later passed to QCodeDialog as its isPlay flag.
     */
    Boolean miniGame;
    String title;
    String server;
    String qrUrl;

    ResultCallback<ShareInfo> shareCallback;
    // true while the QR code is still being generated
    boolean qrReady;

    public ShareDialog(GameDetailInfo game, Bitmap bitmap) {
        title = game.getTitle();
        server = game.getServer();
        miniGame = game.getIsMiniGame();
        // Empty strings stand in for a missing title or server, so the placeholder replacements in
        // applyShareText never insert null.
        if (title == null) title = "";
        if (server == null) server = "";
        shareContent = new ShareInfo();
        // The game's icon URL is stored as the share URL.
        shareContent.setUrl(game.getIcon());
        shareData = game.getIsMiniGame() ? AppConfig.getMiniShareData() : AppConfig.getShareData();
        if (shareData != null) {
            if (shareData.getGameQR() != null) {
                qrUrl = shareData.getGameQR().getNewUrl();
                if (!TextUtils.isEmpty(qrUrl)) {
                    // Literal replacement: a template ending in "{$GAMEID}" for game id 42 ends in
                    // "42". The resulting link is stored as the description, which copyLink later
                    // puts on the clipboard.
                    qrUrl = qrUrl.replace("{$GAMEID}", game.getGameId() + "");
                }
                shareContent.setDescription(qrUrl);
            }
            // Set before generation starts, so a result that arrives synchronously can still clear
            // it. Without share data the flag stays false and qrBitmap stays null.
            qrReady = true;
            try {
                if (bitmap == null) {
                    // Without a preloaded bitmap the icon URL goes to the QR builder; with one,
                    // the bitmap is also attached to the share content.
                    QCodeUtil.createQRCode(qrUrl, game.getIcon(), qrCallback);
                } else {
                    shareContent.setBitmap(bitmap);
                    QCodeUtil.createQRCode(qrUrl, bitmap, qrCallback);
                }
            } catch (Exception e) {
                // On failure the flag is cleared, so showQCode opens the code dialog right away
                // with whatever qrBitmap holds.
                qrReady = false;
            }
        }
    }

    /**
     * A field initializer, so it is assigned before the constructor body runs and passes it to
     * createQRCode.
     */
    ResultCallback<Bitmap> qrCallback = new ResultCallback<Bitmap>() {
        @Override
        public void onResult(Bitmap result) {
            qrBitmap = result;
            qrReady = false;
            // A loading dialog that is still active means the user tapped the QR button before the
            // code was ready, so the code dialog is opened now.
            if (loadingDialog != null && loadingDialog.isActive()) {
                loadingDialog.dismiss();
                showQCode();
            }
        }
    };

    /**
     * pos selects the body text: 1 uses the WeChat content, 2 the Moments content, and any other
     * value keeps the "more" content. Placeholders are filled in, so with title "Foo", "{gamename}
     * on {server_name}" becomes "Foo on S1" for server "S1". Empty templates leave the earlier
     * title or text unchanged.
     */
    private void applyShareText(int pos) {
        if (shareData != null) {
            String text = shareData.getShareGameTitle();
            if (!TextUtils.isEmpty(text)) {
                text = text.replace("{gamename}", title).replace("{server_name}", server);
                shareContent.setTitle(text);
            }
            text = shareData.getShareGameContentMore();
            if (pos == 1) {
                text = shareData.getShareGameContent();
            } else if (pos == 2) {
                text = shareData.getShareGameContentCircle();
            }
            if (!TextUtils.isEmpty(text)) {
                text = text.replace("{gamename}", title).replace("{server_name}", server);
                shareContent.setText(text);
            }
        }
    }

    private void shareToWechat(View v) {
        dismiss();
        // With no callback set, the dialog only closes; the platform and text are left unset.
        if (shareCallback != null) {
            shareContent.setPlatform(ShareChannel.WECHAT);
            applyShareText(1);
            Analytics.report("gamedetail_share_wx");
            shareCallback.onResult(shareContent);
        }
    }

    private void shareToWechatCircle(View v) {
        dismiss();
        if (shareCallback != null) {
            shareContent.setPlatform(ShareChannel.WECHAT_CIRCLE);
            applyShareText(2);
            Analytics.report("gamedetail_share_pyq");
            shareCallback.onResult(shareContent);
        }
    }

    private void copyLink(View v) {
        dismiss();
        ClipboardUtils.setText(getContext(), shareContent.getDescription());
        ToastUtils.show(R.string.share_copy_succeed);
        Analytics.report("gamedetail_share_link");
        // The callback gets null rather than the share content, because the link was handled here.
        if (shareCallback != null) shareCallback.onResult(null);
    }

    private void shareMore(View v) {
        dismiss();
        applyShareText(3);
        // Uses the "more" text (pos 3) together with the description, and hands it straight to
        // ShareHelper instead of the callback.
        ShareHelper.share(getContext(), shareContent.getTextWithDescription());
        Analytics.report("gamedetail_share_more");
        if (shareCallback != null) shareCallback.onResult(null);
    }

    private void showQCode() {
        // While generation is still pending, this shows one loading dialog and waits; qrCallback
        // calls back here when the bitmap arrives.
        if (qrReady) {
            if (loadingDialog == null || !loadingDialog.isActive()) {
                loadingDialog = new LoadingDialog();
                loadingDialog.show();
            }
            return;
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        dismiss();
        new QCodeDialog(qrBitmap, this.miniGame).show();
        Analytics.report("gamedetail_share_code");
        if (shareCallback != null) shareCallback.onResult(null);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getDialogWidth() {
        // 92% of the device width, truncated: 1080 pixels gives 993.
        return (int) (PhoneUtils.getDeviceWidth() * 0.92f);
    }

    @Override
    protected void initViews() {
        binding.cancelButton.setOnClickListener(this::cancel);
        binding.wechat.setOnClickListener(this::shareToWechat);
        binding.wechatCircle.setOnClickListener(this::shareToWechatCircle);
        binding.qCode.setOnClickListener(this::onQCodeClick);
        binding.copyLink.setOnClickListener(this::copyLink);
        binding.shareMore.setOnClickListener(this::shareMore);
    }

    private void cancel(View v) {
        dismiss();
    }

    private void onQCodeClick(View v) {
        showQCode();
    }

    public void setShareCallback(ResultCallback<ShareInfo> callback) {
        shareCallback = callback;
    }

}
