/*
 * Serializable tag data: a list of category ActionBeans, one sole_info ActionBean, and rank_top
 * and editor_recommend_title strings. Each stays null when its key is missing.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class TagsInfo : Serializable {

    @SerializedName("cate_list")
    var tags: List<ActionBean>? = null
    @SerializedName("sole_info")
    var sole: ActionBean? = null
    @SerializedName("rank_top")
    var rankTop: String? = null
    @SerializedName("editor_recommend_title")
    var editTitle: String? = null
}
