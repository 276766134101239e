/*
 * One popcorn history entry parsed by Gson, with its title from the intro key, an amount, a ctime
 * timestamp and a type.
 */
package com.sellavo.play.model.entity.popcorn

import com.google.gson.annotations.SerializedName

class PopcornRecord {
    // 记录标题
    @SerializedName("intro")
    var title: String? = null

    // 爆米花数量
    @SerializedName("num")
    var count = 0

    // 时间
    @SerializedName("ctime")
    var time: Long = 0

    // 类型
    @SerializedName("type")
    var type = 0
}
