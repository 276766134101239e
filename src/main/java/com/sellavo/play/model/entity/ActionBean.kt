/*
 * Holds a jump target that Gson reads from keys such as type, route, id, url and ext. It also
 * carries tracking data and local labels that have no explicit key names, and it implements
 * Serializable.
 */
package com.sellavo.play.model.entity

import app.common.NumericUtils
import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import java.io.Serializable

/**
 * 跳转类型
 */
class ActionBean : Serializable {

    // 跳转类型
    @SerializedName("type")
    var type: Int = 0
    // 路由
    @SerializedName("route")
    var route: String? = ""
    // id
    @SerializedName("id")
    var id: String = "0"
    // 标题
    @SerializedName("title")
    var title: String? = null
    // 链接
    @SerializedName("url")
    var url: String? = null
    @SerializedName("ext")
    var ext: SkipExt? = null
    // 打点数据
    var bigDataInfo: BigDataInfo? = null
    // for the local [more]
    var localMore: String? = null
    // for the local [title]
    var localTitle: String? = null

    /**
     * Converts the string id only when NumericUtils accepts it as an integer, so "123" gives 123L
     * but "abc" gives 0L.
     */
    val longId: Long
        get() {
            return if (NumericUtils.isInteger(id)) id.toLong() else 0L
        }
}
