package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

/**
 * 图片导航入口
 * @property icon 图标
 * @property skip 跳转接口
 */
class ImageNav {
    @SerializedName("icon")
    var icon: String? = null

    /**
     * Reads the "interface" key; renaming the property must keep this string.
     */
    @SerializedName("interface")
    var skip: ActionBean? = null
}
