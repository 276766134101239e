/*
 * Gson-mapped bottom entry with an icon, a count kept as text, and an ActionBean target.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class BottomInfo : Serializable {
    /**
     * A nullable Boolean, so a missing open_bottom key gives null rather than false, and callers
     * must handle three states.
     */
    @SerializedName("open_bottom")
    var isVisible: Boolean? = null
    @SerializedName("icon")
    var icon: String? = null
    @SerializedName("num")
    var num: String? = null
    @SerializedName("interface")
    var skip: ActionBean? = null
}
