package com.sellavo.play.model.entity.index.recommend

import cd.c_2
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

/**
 * Either field may be null, so check each before showing or following it.
 */
data class RecommendBottom(
    @c_2("img") val img: String? = null, // 底部图片
    @c_2("interface") val skip: ActionBean? = null, // 跳转操作
) : Serializable
