/*
 * Gson-mapped search keyword entry holding a title, hot and up flags, prizes, an action bean under
 * the JSON key "interface" and a server string; the key getter writes its cleaned title back into
 * title, so reading key once leaves title itself free of line breaks.
 */
package com.sellavo.play.model.entity.search

import com.sellavo.play.model.entity.Prize
import com.sellavo.play.model.entity.ActionBean
import com.google.gson.annotations.SerializedName

class KeyWorld {

    @SerializedName("title")
    var title: String? = null

    // Strips line breaks from the stored title and returns it, or "" when there is none
    val key: String
        get() {
            var current = title
            if (current != null) {
                if (current.contains("\n")) {
                    current = current.replace("\n", "")
                    title = current
                }
                // Runs on the already-cleaned text: "a\r\nb" first becomes "a\rb", then "ab",
                // which is stored and returned.
                if (current.contains("\r")) title = current.replace("\r", "")
            }
            return title ?: ""
        }

    @SerializedName("passthrough")
    var passthrough: String? = null

    @SerializedName("hot")
    var isHot: Boolean = false

    @SerializedName("prizes")
    var prizes: List<Prize>? = null

    @SerializedName("up")
    var isUp: Boolean = false

    @SerializedName("interface")
    var skip: ActionBean? = null

    @SerializedName("server")
    var server: String? = null
}
