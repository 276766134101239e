/*
 * Describes a game sold for payment, as parsed by Gson, and decides from its type and price
 * whether a purchase is still required.
 */
package com.sellavo.play.model.entity.pay

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.download.PriceInfo

/**
 * 购买类游戏
 */
class GamePayInfo {
    // 游戏信息
    @SerializedName("game")
    var gameInfo: CommonGameInfo? = null

    // 支付方式
    @SerializedName("payChannel")
    var payChannel: IntArray? = null

    // 价格信息
    @SerializedName("price_info")
    var priceInfo: PriceInfo? = null

    // 游戏購買类型，2 收费游戏
    @SerializedName("type")
    var type = 0

    /**
     * Equality needs an equal type, equal payChannel contents and a non-null priceInfo equal to
     * the other's; gameInfo is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is GamePayInfo) {
            return type == other.type
                && payChannel.contentEquals(other.payChannel)
                && priceInfo != null
                && priceInfo == other.priceInfo
        }
        return false
    }

    /**
     * Returns true only for type 2 with a price present that is not free for a limited time; for
     * example, type 2 with a limited-time-free price returns false.
     */
    fun isNeedPay(): Boolean {
        if (type == 2 && priceInfo != null) {
            val price = priceInfo
            if (price != null) {
                return !price.isFreeForLimitedTime()
            }
        }
        return false
    }
}
