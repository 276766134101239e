/*
 * Serializable Gson entity: open_active toggles the notice, icon holds its image string, and
 * interface holds the ActionBean target.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class ActiveNotice : Serializable {
    @SerializedName("open_active")
    var enable: Boolean = false
    @SerializedName("icon")
    var icon: String? = null
    @SerializedName("interface")
    var skip: ActionBean? = null
}
