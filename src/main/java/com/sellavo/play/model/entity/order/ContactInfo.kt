/*
 * Gson model carrying a single remind text, which stays empty when the key is absent.
 */
package com.sellavo.play.model.entity.order

import com.google.gson.annotations.SerializedName

class ContactInfo {
    @SerializedName("remind")
    var remind: String = ""
}
