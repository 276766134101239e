package com.sellavo.play.model.entity.base

import cd.c_2

open class CommentPageInfo<T> : PageInfo<T>() {
    /**
     * Kept as a String starting at "0", not as a number.
     */
    @c_2("last_id")
    var lastId = "0"
}
