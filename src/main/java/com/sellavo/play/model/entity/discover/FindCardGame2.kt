/*
 * Read-only Gson model for a titled card of games with a jump action and a passthrough string;
 * each field is a val that stays null unless deserialization sets it.
 */
package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo

/**
 * 发现页卡片样式2
 * @property title 标题
 * @property games 游戏
 * @property skip 跳转接口
 */
open class FindCardGame2 {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("games")
    val games: List<GameInfo>? = null

    @SerializedName("interface")
    val skip: ActionBean? = null

    @SerializedName("passthrough")
    val passthrough: String? = null

}
