/*
 * Gson model pairing an EmailSettings block under noticeEmail with a Settings block under
 * gameAuto, either of which may be null.
 */
package com.sellavo.play.model.entity.settings

import com.google.gson.annotations.SerializedName

class GeneralSettings {

    @SerializedName("noticeEmail")
    var noticeEmail: EmailSettings? = null

    @SerializedName("gameAuto")
    var gameAuto: Settings? = null
}
