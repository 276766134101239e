/*
 * Gson model of the privacy popup: its content plus two update-time strings, all empty by default.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class PrivacyPop {
    // 弹窗展示开始更新时间
    @SerializedName("show_utime")
    var showUTime: String? = ""

    // 弹窗文案内容
    @SerializedName("content")
    var content: String? = ""

    // 弹窗第二次展示更新时间
    @SerializedName("repop_utime")
    var rePopUTime: String? = ""
}
