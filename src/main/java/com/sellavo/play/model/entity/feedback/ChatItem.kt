package com.sellavo.play.model.entity.feedback

import android.text.TextUtils
import cd.c_2

class ChatItem {
    @c_2("type")
    var type = 0

    @c_2("content")
    var content: String? = null

    @c_2("img")
    var img: String? = null

    /**
     * Only type 2 is self, so the default 0 is not. An empty img is not an image.
     */
    fun isSelf(): Boolean {
        return type == 2
    }

    fun isImage(): Boolean {
        return !TextUtils.isEmpty(img)
    }
}
