package com.sellavo.play.model.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding a nullable time value that defaults to 0.
 */
class SdkVerifyInfo {

    @SerializedName("time")
    var time: Long? = 0
}
