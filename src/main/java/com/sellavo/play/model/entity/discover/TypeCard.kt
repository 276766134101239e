package com.sellavo.play.model.entity.discover

import cd.c_2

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
    @c_2("card")
    var info: CardInfo? = null

    @c_2("list")
    var list: List<ListDTO>? = null

    @c_2("type")
    var type: String? = null
}
