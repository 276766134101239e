package com.sellavo.play.model.entity.search

import json.JsonField
import com.sellavo.play.model.entity.InterfaceBean

class KeyWord : InterfaceBean() {
    @JsonField("hot")
    var isHot = false

    @JsonField("up")
    var isUp = false

    // 透传参数
    @JsonField("passthrough")
    var passthrough: String? = null

    @JsonField("prizes")
    var prizes: List<SearchPrize>? = null

    @JsonField("server")
    var server: String? = null

    /**
     * Never returns null: a null or empty title becomes "", and line breaks are stripped, so
     * "a\nb" yields "ab".
     */
    override fun getTitle(): String? {
        val title = super.getTitle()
        return if (title.isNullOrEmpty()) {
            ""
        } else {
            title.replace("\n", "").replace("\r", "")
        }
    }
}
