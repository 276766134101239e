package com.sellavo.play.model.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Data class, so equals, hashCode and copy use all six fields; because every parameter has a
 * default, Kotlin emits a no-arg constructor and Gson keeps these defaults for absent keys.
 */
data class RealNameInfo(
        @SerializedName("resubmit")
        var resubmit: Boolean = false,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("idcard")
        var idcard: String? = null,

        @SerializedName("status")
        var status: Int = 0,

        @SerializedName("age")
        var age: Int = 0,

        @SerializedName("idcardTimes")
        var idCardTimes: Int = 0
)
