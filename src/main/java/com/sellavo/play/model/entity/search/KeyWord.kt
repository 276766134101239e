/*
 * A search keyword built on InterfaceBean, with hot and up flags, a passthrough value, prizes and
 * a server string.
 */
package com.sellavo.play.model.entity.search

import com.sellavo.play.model.entity.Prize
import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.InterfaceBean

class KeyWord : InterfaceBean() {
    @SerializedName("hot")
    var isHot = false

    @SerializedName("up")
    var isUp = false

    // 透传参数
    @SerializedName("passthrough")
    var passthrough: String? = null

    @SerializedName("prizes")
    var prizes: List<Prize>? = null

    @SerializedName("server")
    var server: String? = null

    /**
     * Returns an empty string for a null or empty title; otherwise it drops every line feed and
     * carriage return, so a\r\nb becomes ab.
     */
    override fun getTitle(): String? {
        val title = super.getTitle()
        return if (title.isNullOrEmpty()) {
            ""
        } else {
            title.replace("\n", "").replace("\r", "")
        }
    }
}
