/*
 * Holds the one ShareInfo that the share screen edits and sends, and fills it from AppConfig's
 * share data. loadShareContent sets the title, link, QR image and normal logo. applyShareText and
 * loadAppIcon then change the text and bitmap for each button. Each method that reads share data
 * returns early and leaves the fields unchanged when AppConfig has none.
 */
package com.sellavo.play.ui.share

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import app.share.ShareInfo
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ContextUtils
import kotlinx.coroutines.launch

class AppShareViewModel : LifecycleViewModel() {
    val shareParams: ShareInfo = ShareInfo()

    /**
     * Computed on every read rather than stored; it returns an empty string when the share data or
     * its QR part is missing.
     */
    val qrImage: String
        get() {
            val shareData = AppConfig.getShareData()
            return if (shareData != null && shareData.appQR != null) {
                shareData.appQR!!.qrImage
            } else ""
        }

    fun applyShareText(type: Int) {
        val shareData = AppConfig.getShareData() ?: return
        // Type 1 takes the main share content; 2, 3 or any other value takes the description
        // content.
        if (type == 1) {
            shareParams.text = shareData.shareAppContent
        } else {
            shareParams.text = shareData.shareAppDespContent
        }
    }

    /**
     * Overwrites the bitmap set by loadShareContent; nothing in this view model restores the
     * normal logo afterwards.
     */
    fun loadAppIcon() {
        val bitmap = BitmapFactory.decodeResource(
            ContextUtils.getApplication().resources,
            R.mipmap.logo_white
        )
        shareParams.bitmap = bitmap
    }

    @SuppressLint("ResourceType")
    fun loadShareContent() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared.
        viewModelScope.launch {
            val data = AppConfig.getShareData() ?: return@launch
            // Without QR data the link and image URL keep their previous values, while the title
            // and logo are still set.
            if (data.appQR != null) {
                shareParams.description = data.appQR!!.url
                shareParams.imageUrl = data.appQR!!.qrImage
            }
            shareParams.title = data.shareAppTitle

            val bitmap = BitmapFactory.decodeResource(
                ContextUtils.getApplication().resources, R.mipmap.logo
            )
            shareParams.bitmap = bitmap
        }
    }
}
