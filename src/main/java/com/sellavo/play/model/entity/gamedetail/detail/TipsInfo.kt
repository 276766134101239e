/*
 * Serializable tips block: an open_tips flag, TipSettings from tips_right_info, and a GameTip
 * list.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TipsInfo : Serializable {
    @SerializedName("open_tips")
    var enable: Boolean = false
    @SerializedName("tips_right_info")
    var right: TipSettings? = null
    @SerializedName("tips_list")
    var tips: List<GameTip>? = null
    /**
     * isTranslated and isShowOriginalText have no SerializedName and start as false and true.
     */
    var isTranslated = false

    var isShowOriginalText = true
}
