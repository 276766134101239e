package com.sellavo.play.model.entity.pay

import json.JsonField

/**
 * All fields are read-only and start as empty strings; timestamp is kept as a string too.
 */
class WeChatInfo {
    // 应用 ID
    @JsonField("appid")
    val appId: String = ""

    // 预交易会话标识 ID
    @JsonField("prepayid")
    val prepayId: String = ""

    // 商户 ID
    @JsonField("partnerid")
    val partnerId: String = ""

    @JsonField("package")
    val packAge: String = ""

    // 随机字符串
    @JsonField("noncestr")
    val nonceStr: String = ""

    // 时间戳
    @JsonField("timestamp")
    val timeStamp: String = ""

    // 签名值
    @JsonField("sign")
    val sign: String = ""
}
