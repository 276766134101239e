/*
 * Shows the app's QR code and wires five share buttons to one ShareInfo held by AppShareViewModel.
 * onCreate first asks the view model to fill that ShareInfo. Each click handler then changes its
 * platform, text or bitmap before passing it to shareContent, the album saver, the clipboard or
 * the system share helper. Because every button edits the same object, a value set by one tap,
 * such as the white icon, stays in place for later taps.
 */
package com.sellavo.play.ui.share

import android.os.Bundle
import android.view.View
import app.common.Analytics
import download.ObbDownloadHelper
import app.share.ShareChannel
import app.share.ShareHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ClipboardUtils
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.ViewUtils
import com.sellavo.play.databinding.ActivityAppShareBinding
import com.hjq.toast.ToastUtils

@Route(
    name = "app分享页面",
    path = "/app/share"
)
class AppShareActivity : AppShareBaseActivity<AppShareViewModel, ActivityAppShareBinding>() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.setPaddingSmart(binding.toolbar)

        // Must run before any listener fires, since the description, image URL, title and bitmap
        // the buttons use all come from it.
        viewModel.loadShareContent()

        val qrImage = viewModel.qrImage
        // qrImage reads AppConfig directly, so the code can show before shareParams is filled; it
        // is an empty string when no share data exists.
        ImageUtils.show(binding.qrCode, qrImage)

        binding.wechat.setOnClickListener(View.OnClickListener {
            viewModel.shareParams.platform = ShareChannel.WECHAT
            // Platform and text are set on the shared object before shareContent reads it.
            viewModel.applyShareText(1)

            Analytics.trackEvent("my_share_wx")
            shareContent(viewModel.shareParams)
        })

        binding.wechatCircle.setOnClickListener(View.OnClickListener {
            // Replaces the logo bitmap with the white one, and it stays for any later tap on this
            // screen.
            viewModel.shareParams.platform = ShareChannel.WECHAT_CIRCLE
            viewModel.loadAppIcon()
            viewModel.applyShareText(2)

            Analytics.trackEvent("my_share_pyq")
            shareContent(viewModel.shareParams)
        })

        binding.qCode.setOnClickListener(View.OnClickListener {
            Analytics.trackEvent("my_share_code")
            ObbDownloadHelper.getInstance().checkPermission(
                this@AppShareActivity
            ) {
                // Saves the QR image URL that loadShareContent put into imageUrl, and only once
                // the permission callback runs.
                FileUtils.saveImage2Album(
                    viewModel.shareParams.imageUrl,
                    R.string.save_album_succeed
                )
            }
        })

        binding.copyLink.setOnClickListener(View.OnClickListener {
            Analytics.trackEvent("my_share_link")
            // description holds the QR link URL, so this copies the link rather than any share
            // text.
            ClipboardUtils.setText(this@AppShareActivity, viewModel.shareParams.description)
            ToastUtils.show(R.string.share_copy_succeed)
        })

        binding.shareMore.setOnClickListener(View.OnClickListener {
            // Any type other than 1 selects the longer description text.
            viewModel.applyShareText(3)

            Analytics.trackEvent("my_share_more")
            ShareHelper.share(this, viewModel.shareParams.getTextWithDescription())
        })
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onShareSucceeded(response: Any) {
    }
}
