package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.ActionBean

/**
 * Banner导航入口
 * @property skip 跳转接口
 * @property title 标题
 * @property icon 图标
 */
class BannerNav {
    /**
     * Reads the "interface" key, not "skip"; keep that string when renaming.
     */
    @c_2("interface")
    var skip: ActionBean? = null

    @c_2("title")
    var title: String? = null

    @c_2("icon")
    var icon: String? = null
}
