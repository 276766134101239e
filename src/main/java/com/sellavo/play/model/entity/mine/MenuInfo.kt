/*
 * Gson model for one menu entry, with an icon, a title, a reminder count and a tracking id.
 */
package com.sellavo.play.model.entity.mine

import com.sellavo.play.model.entity.ActionBean
import com.google.gson.annotations.SerializedName

class MenuInfo {

    @SerializedName("img")
    var img: String = ""

    @SerializedName("title")
    var title: String? = null

    /**
     * The JSON key interface is read into skip as an ActionBean.
     */
    @SerializedName("interface")
    var skip: ActionBean? = null

    @SerializedName("remind")
    var remind: Int = 0

    @SerializedName("youmeng_id")
    var youmengId: String? = null
}
