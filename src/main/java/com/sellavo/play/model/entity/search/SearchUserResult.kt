package com.sellavo.play.model.entity.search

import json.JsonField
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.PageInfo

/**
 * Paged user list with separate recommendations; type starts at 0.
 */
class SearchUserResult: PageInfo<UserItem>() {
    @JsonField("type")
    var type: Int = 0

    @JsonField("recommend_list")
    var recommends: List<UserItem>? = null
}
