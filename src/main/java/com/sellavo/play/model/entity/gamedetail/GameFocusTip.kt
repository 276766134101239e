/*
 * Gson maps focus_tips_info into one string, which stays empty when the key is missing.
 */
package com.sellavo.play.model.entity.gamedetail

import com.google.gson.annotations.SerializedName

class GameFocusTip {
    @SerializedName("focus_tips_info")
    var focusTipsInfo = ""
}
