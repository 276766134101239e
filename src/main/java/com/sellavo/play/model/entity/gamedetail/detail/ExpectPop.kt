/*
 * Gson-bound holder for two JSON values, an info string and a Boolean flag; each stays null when
 * its key is missing.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName

class ExpectPop {
    @SerializedName("expect_pop_info")
    var expectPopInfo: String? = null
    @SerializedName("open_expect_pop")
    var openExpectPop: Boolean? = null
}
