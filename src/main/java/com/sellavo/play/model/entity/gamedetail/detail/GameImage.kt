/*
 * Two lists of screenshot path strings, from screenpath and screenpath_ori; each stays null when
 * its key is missing.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameImage: Serializable {
    @SerializedName("screenpath")
    var screenpath: List<String>? = null
    @SerializedName("screenpath_ori")
    var screenpathOri: List<String>? = null
}
