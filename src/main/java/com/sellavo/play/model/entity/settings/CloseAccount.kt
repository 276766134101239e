/*
 * Gson-mapped model carrying one optional tip string read from JSON.
 */
package com.sellavo.play.model.entity.settings

import com.google.gson.annotations.SerializedName

class CloseAccount {

    @SerializedName("tip")
    var tip: String? = null
}
