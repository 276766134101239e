package com.sellavo.play.model.entity.base

import cd.c_2
import com.sellavo.play.model.entity.ActionBean

open class CommonInfo {

    /**
     * title and icon start empty. youmengId and actionBean start null.
     */
    @c_2("title")
    var title: String? = ""

    @c_2("icon")
    var icon: String? = ""

    @c_2("youmeng_id")
    var youmengId: String? = null

    @c_2("interface")
    var actionBean: ActionBean? = null
}
