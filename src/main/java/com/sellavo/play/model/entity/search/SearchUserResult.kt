/*
 * A page of UserItem search results from PageInfo, plus a type code and recommended users.
 */
package com.sellavo.play.model.entity.search

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.PageInfo

class SearchUserResult: PageInfo<UserItem>() {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("recommend_list")
    var recommends: List<UserItem>? = null
}
