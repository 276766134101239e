package com.sellavo.play.model.entity.gamedetail.detail

import cd.c_2
import com.sellavo.play.model.entity.ActionBean
import java.io.Serializable

class WelfareInfo : Serializable {

    /**
     * Defaults to false, so the flag stays off unless a value is supplied.
     */
    @c_2("open_detail_welfare")
    var open = false

    // 福利跳转
    @c_2("interface")
    var skip: ActionBean? = null
}
