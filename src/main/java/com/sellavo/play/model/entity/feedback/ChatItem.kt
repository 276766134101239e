/*
 * Gson model of one feedback chat message: type 2 marks it as self, and a non-empty img makes it
 * an image message.
 */
package com.sellavo.play.model.entity.feedback

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class ChatItem {
    @SerializedName("type")
    var type = 0

    @SerializedName("content")
    var content: String? = null

    @SerializedName("img")
    var img: String? = null

    fun isSelf(): Boolean {
        return type == 2
    }

    fun isImage(): Boolean {
        return !TextUtils.isEmpty(img)
    }
}
