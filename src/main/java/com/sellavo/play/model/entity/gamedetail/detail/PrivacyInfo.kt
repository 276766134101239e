/*
 * The type is a nullable Int here, so a missing key gives null instead of a default number.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PrivacyInfo : Serializable {
    @SerializedName("type")
    var type: Int? = null
    @SerializedName("url")
    var url: String? = null
}
