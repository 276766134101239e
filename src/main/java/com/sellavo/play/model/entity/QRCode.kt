/*
 * Gson model of a QR code: an image string and two URLs, all empty strings by default.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 二维码实体
 */
class QRCode {

    // 二维码图片
    @SerializedName("qr")
    var qrImage: String = ""
    // 二维码链接
    @SerializedName("url")
    var url: String = ""
    @SerializedName("newUrl")
    var newUrl: String = ""
}
