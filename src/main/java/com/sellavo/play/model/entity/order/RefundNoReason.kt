/*
 * Maps the short keys t and d onto title and content.
 */
package com.sellavo.play.model.entity.order

import com.google.gson.annotations.SerializedName

class RefundNoReason {
    @SerializedName("t")
    var title: String = ""

    @SerializedName("d")
    var content: String = ""
}
