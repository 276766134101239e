package com.sellavo.play.model.entity.search

import json.JsonField
import com.sellavo.play.model.entity.InterfaceBean

class SearchIndex {
    @JsonField("list_top")
    var hots: List<KeyWord>? = null

    /**
     * Discover keywords arrive grouped: each inner list is one group.
     */
    @JsonField("list")
    var discover: List<List<KeyWord>>? = null

    @JsonField("list_mini_game_top")
    var miniGames: List<MiniGame>? = null

    @JsonField("list_tags")
    var tags: List<InterfaceBean>? = null
}
