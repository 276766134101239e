package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.ActionBean

/**
 * 列表内容
 * @property title 标题
 * @property icon 图标
 * @property skip 跳转接口
 */
class ListDTO {
    @c_2("title")
    var title: String? = null

    @c_2("icon")
    var icon: String? = null

    /**
     * Reads the "interface" key, the same as skip in the sibling entities.
     */
    @c_2("interface")
    var skip: ActionBean? = null
}
