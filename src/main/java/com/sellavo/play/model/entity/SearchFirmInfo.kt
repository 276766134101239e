/*
 * Firm search result: the BaseFirmInfo fields plus a games list from the games key.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class SearchFirmInfo : BaseFirmInfo() {

    @SerializedName("games")
    var games: List<GameInfo>? = null
}
