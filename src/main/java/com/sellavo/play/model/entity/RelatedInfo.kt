package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 相关游戏
 */
class RelatedInfo {
    // 相关的游戏名称
    @SerializedName("name")
    val title: String? = null
    // 标识
    @SerializedName("passthrough")
    val passthrough: String? = null
}
