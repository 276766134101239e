/*
 * Gson model of one order, with its ids, status code, original and paid prices kept as strings,
 * pay channel, time, refund details and the purchased game. It implements IDownloadInfo by
 * delegating to the nested game, so getDownloadInfo returns null whenever game is missing.
 */
package com.sellavo.play.model.entity.order

import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import com.google.gson.annotations.SerializedName

class OrderInfo : IDownloadInfo {
    /**
     * payId is read from the JSON key uid.
     */
    @SerializedName("uid")
    var payId: String? = ""

    @SerializedName("orderStatus")
    var status: Int = 0

    @SerializedName("refund")
    var refund: RefundInfo? = null

    @SerializedName("priceOriginal")
    var amount: String = ""

    @SerializedName("pricePay")
    var payAmount: String = ""

    @SerializedName("orderid")
    var orderID: String? = ""

    @SerializedName("payChannel")
    var payment: String = ""

    @SerializedName("time")
    var time: Long = 0

    @SerializedName("game")
    var gameInfo: GameInfo? = null

    override fun getDownloadInfo(): DownloadBean? {
        return gameInfo?.getDownloadInfo()
    }
}
