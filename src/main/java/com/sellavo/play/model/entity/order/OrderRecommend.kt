/*
 * Gson model of a recommended game list, with an ActionBean read from the interface key; the list
 * starts empty.
 */
package com.sellavo.play.model.entity.order

import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo
import com.google.gson.annotations.SerializedName

class OrderRecommend {
    @SerializedName("list")
    var list: List<GameInfo> = mutableListOf()

    @SerializedName("interface")
    var actionBean: ActionBean? = null
}
