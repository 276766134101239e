/*
 * Publisher name and ActionBean target, where the name defaults to an empty string rather than
 * null.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

class Publisher {
    @SerializedName("publisher_name")
    var publisherName: String = ""
    @SerializedName("interface")
    var action: ActionBean? = null
}
