/*
 * Page info adding a last_id string that stays "0" when omitted.
 */
package com.sellavo.play.model.entity.base

import com.google.gson.annotations.SerializedName

open class CommentPageInfo<T> : PageInfo<T>() {
    @SerializedName("last_id")
    var lastId = "0"
}
