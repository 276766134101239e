package com.sellavo.play.model.entity.comment.edit

import cd.c_2

class CommentData {

    @c_2("fid")
    var fid: Long = 0

    /** 发帖id */
    @c_2("id")
    var id: Long = 0

    @c_2("pid")
    var pid: Long = 0

    @c_2("content")
    var content: String? = null

    /**
     * A float rating that stays 0 until set. The ids also default to 0.
     */
    @c_2("star")
    var star = 0f
}
