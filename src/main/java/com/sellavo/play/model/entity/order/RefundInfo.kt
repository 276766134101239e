/*
 * Gson model of an order's refund state, holding the button status, a time, the refund status and
 * an optional reason object.
 */
package com.sellavo.play.model.entity.order

import com.google.gson.annotations.SerializedName

class RefundInfo {
    /**
     * status is read from btnStatus, while refundStatus is a separate code.
     */
    @SerializedName("btnStatus")
    var status: Int = 0

    @SerializedName("time")
    var time: Long = 0

    @SerializedName("refundStatus")
    var refundStatus: Int = 0

    @SerializedName("noReason")
    var noReason: RefundNoReason? = null
}
