/*
 * Gson maps this Serializable holder for a popup flag and its message; missing keys leave false
 * and null.
 */
package com.sellavo.play.model.entity.gamedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CloseDownloadPopInfo : Serializable {
    @SerializedName("open_expect_pop")
    var isShow: Boolean = false
    @SerializedName("expect_pop_info")
    var msg: String? = null
}
