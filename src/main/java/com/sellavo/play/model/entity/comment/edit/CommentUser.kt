/*
 * Gson model of a comment author: uid, nickname and the identity fields are nullable strings,
 * while identityIcon is an Int defaulting to 0.
 */
package com.sellavo.play.model.entity.comment.edit

import com.google.gson.annotations.SerializedName

class CommentUser {

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("identity")
    var identity: String? = null

    @SerializedName("identity_info")
    var identityInfo: String? = null

    @SerializedName("identity_icon")
    var identityIcon = 0
}
