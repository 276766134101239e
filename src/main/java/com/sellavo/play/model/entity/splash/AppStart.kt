/*
 * Gson wrapper for the start_info array of StartInfo entries, which is null when absent.
 */
package com.sellavo.play.model.entity.splash

import com.google.gson.annotations.SerializedName

class AppStart {

    @SerializedName("start_info")
    var startInfo: List<StartInfo>? = null
}
