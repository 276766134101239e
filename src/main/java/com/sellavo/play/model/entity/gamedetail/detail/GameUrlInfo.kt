/*
 * A URL with an integer type, where type defaults to 1, not 0, when absent.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameUrlInfo : Serializable {
    @SerializedName("url")
    var url: String? = null
    @SerializedName("type")
    var type: Int = 1
}
