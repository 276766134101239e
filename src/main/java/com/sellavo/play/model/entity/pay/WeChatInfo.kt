/*
 * Carries the WeChat app payment parameters from an order response; the fields are read-only to
 * Kotlin callers and take their values from the annotated JSON keys.
 */
package com.sellavo.play.model.entity.pay

import com.google.gson.annotations.SerializedName

class WeChatInfo {
    // 应用 ID
    @SerializedName("appid")
    val appId: String = ""

    // 预交易会话标识 ID
    @SerializedName("prepayid")
    val prepayId: String = ""

    // 商户 ID
    @SerializedName("partnerid")
    val partnerId: String = ""

    /**
     * package is a Kotlin keyword, so the property uses another name.
     */
    @SerializedName("package")
    val packAge: String = ""

    // 随机字符串
    @SerializedName("noncestr")
    val nonceStr: String = ""

    // 时间戳
    @SerializedName("timestamp")
    val timeStamp: String = ""

    // 签名值
    @SerializedName("sign")
    val sign: String = ""
}
