/*
 * Extra game-detail counts and rating read by Gson. The counts arrive as strings that default to
 * empty.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

class GameDetailExtInfo {
    @SerializedName("get_comment_list_sign")
    var isShowCommentTab: Boolean = false
    @SerializedName("comment_num")
    var commentNum:String = ""
    @SerializedName("download_num")
    var downloadNum: String = ""
    @SerializedName("appointment_num")
    var appointmentNum: String = ""
    @SerializedName("mini_play_num")
    var miniPlayNum: String = ""
    /**
     * A Float star value that is 0f when the key is absent.
     */
    @SerializedName("star")
    var star = 0f
    /**
     * ActionBean list from rank_top, null if the key is missing.
     */
    @SerializedName("rank_top")
    var ranks: List<ActionBean>? = null
}
