package com.sellavo.play.model.entity

import cd.c_2
import java.io.Serializable

/**
 * The id default is 0, so an unset id reads as 0.
 */
class SkipExt : Serializable {

    /**游戏、礼包id*/
    @c_2(value = "id", alternate = ["gid"])
    var id: Long = 0

    @c_2("rank_num")
    var rankNum: Int = 0

    @c_2("cateType")
    var cateType: Int = 0
}
