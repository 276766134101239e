package com.sellavo.play.model.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding iapToken, which is empty until set and becomes null if the JSON value is
 * null.
 */
class SdkAuthInfo {

    @SerializedName("iapToken")
    var iapToken: String? = ""
}
