package com.sellavo.play.model.entity.popcorn

import json.JsonField

/**
 * "ctime" is held as a Long in time; count and type start at zero.
 */
class PopcornRecord {
    // 记录标题
    @JsonField("intro")
    var title: String? = null

    // 爆米花数量
    @JsonField("num")
    var count = 0

    // 时间
    @JsonField("ctime")
    var time: Long = 0

    // 类型
    @JsonField("type")
    var type = 0
}
