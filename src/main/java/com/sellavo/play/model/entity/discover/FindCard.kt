package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.GameInfo

/**
 * 发现页卡片样式
 * @property list1 游戏列表
 * @property list2 卡片列表
 */
class FindCard {

    /**
     * The keys use underscores ("list_1", "list_2"), unlike the property names.
     */
    @SerializedName("list_1")
    var list1: List<GameInfo>? = null

    @SerializedName("list_2")
    var list2: List<FindCardGame2>? = null

}
