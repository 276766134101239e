/*
 * Serializable right-side jump setting: an open_right_jump flag that defaults to false, plus its
 * ActionBean target.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class TipSettings : Serializable {
    @SerializedName("open_right_jump")
    var enable: Boolean = false
    @SerializedName("interface")
    var skip: ActionBean? = null
}
