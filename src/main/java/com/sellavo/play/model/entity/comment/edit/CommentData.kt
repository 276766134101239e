/*
 * Gson model of comment content, with fid, id and pid numbers defaulting to 0 and a float star
 * value.
 */
package com.sellavo.play.model.entity.comment.edit

import com.google.gson.annotations.SerializedName

class CommentData {

    @SerializedName("fid")
    var fid: Long = 0

    /** 发帖id */
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("pid")
    var pid: Long = 0

    @SerializedName("content")
    var content: String? = null

    @SerializedName("star")
    var star = 0f
}
