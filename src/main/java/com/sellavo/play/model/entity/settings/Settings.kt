package com.sellavo.play.model.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Open Gson base model with two flags, switch and show, which default to false.
 */
open class Settings {

    @SerializedName("switch")
    var switchValue = false

    @SerializedName("show")
    var show = false
}
