/*
 * Gson target for a paged list of MsgGame entries plus an optional config block read from the conf
 * key.
 */
package com.sellavo.play.model.entity.message

import com.sellavo.play.model.entity.base.PageInfo
import com.google.gson.annotations.SerializedName

class MsgSettings : PageInfo<MsgGame>() {

    @SerializedName("conf")
    var config: MsgSettingsConfig? = null
}
