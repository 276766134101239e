package com.sellavo.play.model.entity.comment.edit

import cd.c_2

class CommentUser {

    @c_2("uid")
    var uid: String? = null

    @c_2("nickname")
    var nickname: String? = null

    @c_2("identity")
    var identity: String? = null

    @c_2("identity_info")
    var identityInfo: String? = null

    /**
     * An Int starting at 0, while the other fields start null.
     */
    @c_2("identity_icon")
    var identityIcon = 0
}
