/*
 * Developer name and ActionBean target; the name defaults to an empty string, not null.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

class Developer {
    @SerializedName("dev_name")
    var developerName: String = ""
    @SerializedName("interface")
    var action: ActionBean? = null
}
