package com.sellavo.play.model.entity.feedback

import cd.c_2
import com.sellavo.play.model.entity.base.ListResult

class TypeListResult : ListResult<Type>() {
    /**
     * Reads "isFeedback", and read reads "isRead". Both default to false.
     */
    @c_2("isFeedback")
    var hasRecords = false

    @c_2("isRead")
    var read = false
}
