/*
 * Serializable prize entry: id kept as a string, prize_name read as name, and an ActionBean target
 * under interface.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class PrizeInfo : Serializable {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("prize_name")
    var name: String? = null
    @SerializedName("interface")
    var skip: ActionBean? = null
}
