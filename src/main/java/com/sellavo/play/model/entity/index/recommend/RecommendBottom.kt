/*
 * Serializable Gson model of the recommendation feed's bottom item: an image string and its jump
 * action, both nullable.
 */
package com.sellavo.play.model.entity.index.recommend

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

data class RecommendBottom(
    @SerializedName("img") val img: String? = null, // 底部图片
    @SerializedName("interface") val skip: ActionBean? = null, // 跳转操作
) : Serializable
