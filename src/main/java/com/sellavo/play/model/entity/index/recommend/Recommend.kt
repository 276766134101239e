package com.sellavo.play.model.entity.index.recommend

import cd.c_2
import java.io.Serializable

/**
 * Every section defaults to null, so check each one before using it.
 */
data class Recommend(
    @c_2("bigimg") val bigimg: List<BigImageGame>? = null,
    @c_2("recommend") val recommend: List<RecommendGame>? = null,
    @c_2("bottom") val bottom: RecommendBottom? = null,
    @c_2("add_list") val appendList: List<RecommendGame>? = null
) : Serializable
