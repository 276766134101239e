package com.sellavo.play.model.entity.popcorn

import json.JsonField

/**
 * Every field starts null, so callers must handle each one being absent.
 */
class BindUser {
    // 提交码
    @JsonField("code")
    var code: String? = null

    // 绑定的用户 id
    @JsonField("buid")
    var buid: String? = null

    // 被绑定的用户昵称
    @JsonField("bnick")
    var bnick: String? = null
}
