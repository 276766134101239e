package com.sellavo.play.model.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding gameUserToken, which is empty until set and becomes null if the JSON value is
 * null.
 */
class SdkUserInfo {

    @SerializedName("game_user_token")
    var gameUserToken: String? = ""
}
