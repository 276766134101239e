/*
 * A mini game entry built on InterfaceBean, with tag and category lists.
 */
package com.sellavo.play.model.entity.search

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.InterfaceBean

class MiniGame : InterfaceBean() {
    @SerializedName("tag")
    var tag: List<String>? = null

    @SerializedName("cate")
    var cate: List<String>? = null

    /**
     * Same cleanup as KeyWord.getTitle, but the return type is non-null, so callers never receive
     * null.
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
