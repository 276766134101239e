/*
 * Wraps one ActionBean read from the JSON key interface, which is null when the key is absent.
 */
package com.sellavo.play.model.entity.gamedetail

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean

class GameTipRightInfo {
    @SerializedName("interface")
    var actionBean: ActionBean? = null
}
