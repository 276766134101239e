package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.ActionBean

/**
 * 图片导航入口
 * @property icon 图标
 * @property skip 跳转接口
 */
class ImageNav {
    @c_2("icon")
    var icon: String? = null

    /**
     * Reads the "interface" key; renaming the property must keep this string.
     */
    @c_2("interface")
    var skip: ActionBean? = null
}
