/*
 * Serializable title and content pair; as a data class it gets value equality, copy and toString.
 */
package com.sellavo.play.model.entity.gamedetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PermissionInfo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null
) : Serializable
