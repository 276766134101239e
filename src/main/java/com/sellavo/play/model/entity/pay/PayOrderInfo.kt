/*
 * Holds an order response parsed by Gson: the order id, a web payment address kept in paypal,
 * WeChat payment parameters and the price.
 */
package com.sellavo.play.model.entity.pay

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.download.PriceInfo

/**
 * 订单响应信息
 */
class PayOrderInfo {
    @SerializedName("type")
    var type = 0

    // 订单id
    @SerializedName("orderid")
    var orderId: String? = ""

    // 网页支付地址
    @SerializedName("url")
    var paypal: String? = ""

    // 微信支付信息
    @SerializedName("param")
    var weChatInfo: WeChatInfo? = null

    // 价格信息
    @SerializedName("price_info")
    var priceInfo: PriceInfo? = null
}
