package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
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
    @SerializedName("interface")
    var skip: ActionBean? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var icon: String? = null
}
