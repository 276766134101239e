/*
 * Gson-mapped tip with a text, an end time, a colour code and an optional right-side action.
 */
package com.sellavo.play.model.entity.gamedetail

import com.google.gson.annotations.SerializedName

class GameFriedTip {
    @SerializedName("fried_tips_info")
    var friedTipsInfo = ""
    @SerializedName("end_time")
    var endTime = 0L
    @SerializedName("tips_right_info")
    var tipsRightInfo: GameTipRightInfo? = null
    @SerializedName("color_id")
    var colorId = 0
}
