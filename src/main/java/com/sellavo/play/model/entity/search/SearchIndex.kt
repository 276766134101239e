/*
 * Search home data parsed by Gson: top keywords, discover keywords grouped as a list of lists, top
 * mini games and tags.
 */
package com.sellavo.play.model.entity.search

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.InterfaceBean

class SearchIndex {
    @SerializedName("list_top")
    var hots: List<KeyWord>? = null

    @SerializedName("list")
    var discover: List<List<KeyWord>>? = null

    @SerializedName("list_mini_game_top")
    var miniGames: List<MiniGame>? = null

    @SerializedName("list_tags")
    var tags: List<InterfaceBean>? = null
}
