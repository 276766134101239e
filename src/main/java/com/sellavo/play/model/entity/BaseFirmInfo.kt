/*
 * Gson model of a firm: id, name, slogan, logo (read from the icon or logo key) and follow flag.
 * Through IFirmAttentionStatus it reports firmId as the user id and stores follow changes in
 * isAttention.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

open class BaseFirmInfo : IFirmAttentionStatus {

    // 厂商ID
    @SerializedName("id")
    var firmId: Long = 0
    // 厂商名称
    @SerializedName("name")
    var firmName: String? = null
    // 签名
    @SerializedName("slogan")
    var signature: String? = null
    // 头像
    @SerializedName(value = "icon", alternate = ["logo"])
    var logo: String? = null
    // 是否关注 false:没关注 true:已关注
    @SerializedName("attention")
    var isAttention = false

    override fun getUserId(): Long = firmId

    override fun setAttentionStatus(isAttention: Boolean) {
        this.isAttention = isAttention
    }
}
