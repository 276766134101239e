/*
 * Shared Gson base holding a title, an icon, an id and an action; the JSON key interface is bound
 * to actionBean.
 */
package com.sellavo.play.model.entity.base

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

open class CommonInfo {

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("youmeng_id")
    var youmengId: String? = null

    @SerializedName("interface")
    var actionBean: ActionBean? = null
}
