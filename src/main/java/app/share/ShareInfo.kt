/*
 * Holds the data for one share: an optional bitmap, text fields, a link and image URL, an id, and
 * the channel, which defaults to WECHAT.
 */
package app.share

import android.graphics.Bitmap
import android.text.TextUtils

class ShareInfo {
    var bitmap: Bitmap? = null
    var title: String = ""
    var text: String = ""
    var url: String = ""
    private var extra: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var shareId: String = ""
    var platform: ShareChannel = ShareChannel.WECHAT

    fun getTextWithDescription(): String {
        return "$text\n$description"
    }

    fun getShareIdOrNow(): String {
        // An empty shareId gives the current epoch milliseconds as text, so two calls can return
        // different ids.
        return if (TextUtils.isEmpty(shareId)) "${System.currentTimeMillis()}" else shareId
    }
}
