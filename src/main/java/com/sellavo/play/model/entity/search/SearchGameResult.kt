/*
 * A page of GameInfo search results from PageInfo, extended with categories, a like list, the
 * terms from the analyze key, recommended games and a type code.
 */
package com.sellavo.play.model.entity.search

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.PageInfo

class SearchGameResult: PageInfo<GameInfo>() {
    @SerializedName("cate_list")
    var categories: List<SearchCategory>? = null

    @SerializedName("like_list")
    var likeList: List<GameInfo>? = null

    @SerializedName("analyze")
    var keys: List<String>? = null

    @SerializedName("recommend_list")
    var recommends: List<GameInfo>? = null

    @SerializedName("type")
    var type: Int = 0
}
