package com.sellavo.play.model.entity.pay

import json.JsonField
import com.sellavo.play.model.entity.download.PriceInfo

/**
 * 订单响应信息
 */
class PayOrderInfo {
    /**
     * JSON keys differ from names here: "url" is stored in paypal and "param" in weChatInfo.
     */
    @JsonField("type")
    var type = 0

    // 订单id
    @JsonField("orderid")
    var orderId: String? = ""

    // 网页支付地址
    @JsonField("url")
    var paypal: String? = ""

    // 微信支付信息
    @JsonField("param")
    var weChatInfo: WeChatInfo? = null

    // 价格信息
    @JsonField("price_info")
    var priceInfo: PriceInfo? = null
}
