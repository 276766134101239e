/*
 * Gson model of three nullable visibility flags, where null means the key was absent; the Kotlin
 * names differ from the JSON keys.
 */
package com.sellavo.play.model.entity.settings

import com.google.gson.annotations.SerializedName

class PrivacySetting {

    @SerializedName("sexPublic")
    var sex: Boolean? = null

    @SerializedName("regionPublic")
    var region: Boolean? = null

    @SerializedName("othersListPublic")
    var fans: Boolean? = null
}
