/*
 * Extends ListResult of Type with two server flags, mapping isFeedback to hasRecords and isRead to
 * read.
 */
package com.sellavo.play.model.entity.feedback

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.base.ListResult

class TypeListResult : ListResult<Type>() {
    @SerializedName("isFeedback")
    var hasRecords = false

    @SerializedName("isRead")
    var read = false
}
