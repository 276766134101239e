/*
 * Generic Gson wrapper that pairs a list of T items with an optional OrderRecommend block.
 */
package com.sellavo.play.model.entity.order

import com.google.gson.annotations.SerializedName

open class OrderListResult<T> {
    @SerializedName("list")
    var list: List<T> = mutableListOf()

    @SerializedName("recommend")
    var recommend: OrderRecommend? = null
}
