package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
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
    @SerializedName("interface")
    var skip: ActionBean? = null

    @SerializedName("title")
    var title: String? = null
}
