/*
 * Gson model of an optimisation guide: a jump id and two texts that default to empty strings.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class XiaomiSys {
    @SerializedName("opt_guide_jump_id")
    var optGuideJumpId = 0

    /** 小米给的文字描述 */
    @SerializedName("opt_guide_text")
    var optGuideText = ""

    /** 优化文案 */
    @SerializedName("opt_jump_text")
    var optJumpText = ""
}
