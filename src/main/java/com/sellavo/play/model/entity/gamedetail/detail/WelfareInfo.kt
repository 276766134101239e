/*
 * Serializable Gson model of a game detail's welfare switch and jump action.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class WelfareInfo : Serializable {

    /**
     * Stays false when the JSON lacks this key.
     */
    @SerializedName("open_detail_welfare")
    var open = false

    // 福利跳转
    @SerializedName("interface")
    var skip: ActionBean? = null
}
