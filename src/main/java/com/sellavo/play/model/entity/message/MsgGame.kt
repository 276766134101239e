/*
 * Gson model for one game entry in message settings, holding its id, the nested game details and
 * an on/off flag.
 */
package com.sellavo.play.model.entity.message

import com.sellavo.play.model.entity.GameInfo
import com.google.gson.annotations.SerializedName

class MsgGame {

    @SerializedName("gid")
    var gid: Int? = null

    @SerializedName("game")
    var game: GameInfo? = null

    @SerializedName("status")
    var status: Boolean = false
}
