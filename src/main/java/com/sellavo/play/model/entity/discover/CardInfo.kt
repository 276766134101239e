package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.ActionBean

/**
 * 卡片标题
 * @property skip 跳转接口
 * @property title 标题
 */
class CardInfo {
    /**
     * Reads the "interface" key rather than "skip"; the key must stay unchanged.
     */
    @c_2("interface")
    var skip: ActionBean? = null

    @c_2("title")
    var title: String? = null
}
