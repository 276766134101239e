package com.sellavo.play.model.entity.search

import json.JsonField
import com.sellavo.play.model.entity.InterfaceBean

class MiniGame : InterfaceBean() {
    @JsonField("tag")
    var tag: List<String>? = null

    @JsonField("cate")
    var cate: List<String>? = null

    /**
     * Same cleanup as KeyWord, but declared as non-null String, so callers never get null.
     */
    override fun getTitle(): String {
        val title = super.getTitle()
        return if (title.isNullOrEmpty()) {
            ""
        } else {
            title.replace("\n", "").replace("\r", "")
        }
    }
}
