/*
 * Holds a GameInfo from first_game and RelatedInfo entries from list_new; both are read-only and
 * null when absent.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class SearchRelated {

    @SerializedName("first_game")
    val firstGame: GameInfo? = null
    @SerializedName("list_new")
    val related: List<RelatedInfo>? = null
}
