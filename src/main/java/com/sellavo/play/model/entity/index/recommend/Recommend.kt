/*
 * Serializable Gson model of a recommendation response: large-image games, recommended games, a
 * bottom item and extra games read from add_list; each may be null.
 */
package com.sellavo.play.model.entity.index.recommend

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Recommend(
    @SerializedName("bigimg") val bigimg: List<BigImageGame>? = null,
    @SerializedName("recommend") val recommend: List<RecommendGame>? = null,
    @SerializedName("bottom") val bottom: RecommendBottom? = null,
    @SerializedName("add_list") val appendList: List<RecommendGame>? = null
) : Serializable
