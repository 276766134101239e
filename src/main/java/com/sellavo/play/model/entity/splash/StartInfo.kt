/*
 * Gson model of one start entry: an optional time range read from b_time and e_time, an ActionBean
 * read from the interface key, and three image strings from lang1_img through lang3_img. Every
 * field is nullable, so code that reads them must handle missing keys.
 */
package com.sellavo.play.model.entity.splash

import com.sellavo.play.model.entity.ActionBean
import com.google.gson.annotations.SerializedName

class StartInfo {

    @SerializedName("b_time")
    var startTime: Long? = null

    @SerializedName("e_time")
    var endTime: Long? = null

    @SerializedName("youmeng_id")
    var youmengId: String? = null

    @SerializedName("interface")
    var skip: ActionBean? = null

    @SerializedName("lang1_img")
    var traditionalImg: String? = null

    @SerializedName("lang2_img")
    var englishImg: String? = null

    @SerializedName("lang3_img")
    var simplifiedImg: String? = null
}
