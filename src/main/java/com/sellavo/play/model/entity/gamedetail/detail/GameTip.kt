/*
 * Serializable tip with title and content from JSON. gameId and the translate fields lack
 * SerializedName, so they are matched by field name or keep their defaults.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameTip:Serializable {
    @SerializedName("title")
    var title:String? = null
    @SerializedName("content")
    var content:String? = null
    var gameId: Long = 0
    var translateTitle:String? = null
    var translatecontent:String? = null

}
