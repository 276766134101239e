package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName

/**
 * 卡片样式
 * @property info 卡片标题
 * @property list 列表内容
 * @property type 卡片样式
 */
class TypeCard {
    /**
     * Info reads the "card" key, so keep that string when renaming.
     */
    @SerializedName("card")
    var info: CardInfo? = null

    @SerializedName("list")
    var list: List<ListDTO>? = null

    @SerializedName("type")
    var type: String? = null
}
