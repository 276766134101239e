package com.sellavo.play.model.entity.base

import cd.c_2

open class ListResult<T> {

    /**
     * Starts as an empty ArrayList rather than null.
     */
    @c_2("list")
    var list: List<T> = ArrayList()
}
