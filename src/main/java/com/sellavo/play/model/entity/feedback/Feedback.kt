package com.sellavo.play.model.entity.feedback

import cd.c_2
import java.io.Serializable

/**
 * Equality includes read, so marking an item read changes equals and hashCode.
 */
data class Feedback(
    @c_2("id")
    val id: Long,
    @c_2("title")
    val title: String?,
    @c_2("content")
    val content: String?,
    @c_2("isRead")
    var read: Boolean = false
) : Serializable
