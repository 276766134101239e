package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

/**
 * 列表内容
 * @property title 标题
 * @property icon 图标
 * @property skip 跳转接口
 */
class ListDTO {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var icon: String? = null

    /**
     * Reads the "interface" key, the same as skip in the sibling entities.
     */
    @SerializedName("interface")
    var skip: ActionBean? = null
}
