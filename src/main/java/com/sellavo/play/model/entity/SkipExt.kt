/*
 * Gson model of an id, rank and category number; id is read from either the id or the gid key.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SkipExt : Serializable {

    /**游戏、礼包id*/
    @SerializedName(value = "id", alternate = ["gid"])
    var id: Long = 0

    @SerializedName("rank_num")
    var rankNum: Int = 0

    @SerializedName("cateType")
    var cateType: Int = 0
}
