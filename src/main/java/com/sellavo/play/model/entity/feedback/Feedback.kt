/*
 * Serializable feedback entry mapped by Gson; isRead maps to the mutable read flag, which defaults
 * to false, while the other fields stay fixed.
 */
package com.sellavo.play.model.entity.feedback

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Feedback(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("isRead")
    var read: Boolean = false
) : Serializable
