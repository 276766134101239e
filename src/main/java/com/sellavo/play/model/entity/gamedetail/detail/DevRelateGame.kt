/*
 * Serializable summary of a related game: a numeric gid, an icon, a title and a server name read
 * from JSON.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DevRelateGame:Serializable {
    /**
     * Stays 0 when gid is absent.
     */
    @SerializedName("gid")
    var gid:Long = 0
    @SerializedName("icon")
    var icon: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("server_name")
    var server: String? = null
}
