/*
 * Reads share_status as a string code and classifies it.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName

class ShareStatus {
    @SerializedName("share_status")
    var status: String = ""
    /**
     * True only for "3".
     */
    fun isForceShare(): Boolean {
        return "3" == status
    }
    /**
     * True for "2" or "3", so a forced share also counts as needing a share; "1" gives false for
     * both.
     */
    fun needShare(): Boolean {
        return "2" == status || "3" == status
    }
}
