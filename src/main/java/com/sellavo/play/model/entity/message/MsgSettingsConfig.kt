/*
 * Holds the two integer settings from the conf object; each stays null when its key is absent.
 */
package com.sellavo.play.model.entity.message

import com.google.gson.annotations.SerializedName

class MsgSettingsConfig {

    @SerializedName("red_remind")
    var redRemind: Int? = null

    @SerializedName("game")
    var game: Int? = null
}
