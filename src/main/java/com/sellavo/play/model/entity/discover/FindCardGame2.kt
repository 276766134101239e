package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo

/**
 * 发现页卡片样式2
 * @property title 标题
 * @property games 游戏
 * @property skip 跳转接口
 */
open class FindCardGame2 {

    /**
     * Every field is a val that starts as null, so this class never assigns a value itself.
     */
    @c_2("title")
    val title: String? = null

    @c_2("games")
    val games: List<GameInfo>? = null

    @c_2("interface")
    val skip: ActionBean? = null

    @c_2("passthrough")
    val passthrough: String? = null

}
