/*
 * Serializable developer message whose open_develop flag and content come from JSON.
 */
package com.sellavo.play.model.entity.gamedetail.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeveloperMsg : Serializable {
    @SerializedName("open_develop")
    var enable: Boolean = false
    /**
     * Fields without SerializedName are matched by Gson on their field names, or they keep false,
     * null and true.
     */
    var isTranslated: Boolean = false
    @SerializedName("content")
    var content: String = ""
    var isExpand: Boolean = false
    var translateContent: String? = null
    var isShowOriginalText = true
}
