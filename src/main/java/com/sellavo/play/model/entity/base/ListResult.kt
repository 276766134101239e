/*
 * Generic list wrapper; a missing list key leaves an empty ArrayList.
 */
package com.sellavo.play.model.entity.base

import com.google.gson.annotations.SerializedName

open class ListResult<T> {

    @SerializedName("list")
    var list: List<T> = ArrayList()
}
