/*
 * Gson model of a play check for a mini game, holding a permission flag, the remaining time, an
 * open code and dialog texts.
 */
package com.sellavo.play.model.entity.miniGame.zenvaRio

import com.google.gson.annotations.SerializedName

class MiniCheckPlay {
    /**
     * Defaults to true, so a response that lacks can_play reads as allowed.
     */
    @SerializedName("can_play")
    var canPlay: Boolean = true

    @SerializedName("left_time")
    var leftTime: Long = 0

    @SerializedName("open")
    var open: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("tip")
    var tip: String = ""

    @SerializedName("tip3")
    var tip3: String = ""

    @SerializedName("tip4")
    var tip4: String = ""
}
