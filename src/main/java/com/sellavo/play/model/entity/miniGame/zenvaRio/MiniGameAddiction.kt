/*
 * Gson model with an open code and an age limit; both stay zero when absent.
 */
package com.sellavo.play.model.entity.miniGame.zenvaRio

import com.google.gson.annotations.SerializedName

class MiniGameAddiction {
    @SerializedName("open")
    var open: Int = 0

    @SerializedName("limit_age")
    var limitAge: Int = 0
}
