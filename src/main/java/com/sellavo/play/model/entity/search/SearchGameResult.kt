package com.sellavo.play.model.entity.search

import json.JsonField
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.PageInfo

/**
 * Paged game list plus extra lists; "analyze" is stored in keys, and everything but type (0) is
 * nullable.
 */
class SearchGameResult: PageInfo<GameInfo>() {
    @JsonField("cate_list")
    var categories: List<SearchCategory>? = null

    @JsonField("like_list")
    var likeList: List<GameInfo>? = null

    @JsonField("analyze")
    var keys: List<String>? = null

    @JsonField("recommend_list")
    var recommends: List<GameInfo>? = null

    @JsonField("type")
    var type: Int = 0
}
