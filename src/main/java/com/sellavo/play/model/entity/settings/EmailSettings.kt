package com.sellavo.play.model.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * The e-mail notice setting: the switch/show pair plus the address the notices go to.
 */
class EmailSettings : Settings() {

    @SerializedName("email")
    var email: String? = null
}
