/*
 * Gson model whose url key holds the uploaded image addresses as a list.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class UploadImage {

    @SerializedName("url")
    var images: List<String>? = null
}
