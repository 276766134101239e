/*
 * Holds a binding result parsed by Gson: the submitted code, plus the bound user's id and
 * nickname.
 */
package com.sellavo.play.model.entity.popcorn

import com.google.gson.annotations.SerializedName

class BindUser {
    // 提交码
    @SerializedName("code")
    var code: String? = null

    // 绑定的用户 id
    @SerializedName("buid")
    var buid: String? = null

    // 被绑定的用户昵称
    @SerializedName("bnick")
    var bnick: String? = null
}
