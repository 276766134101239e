/*
 * Gson model of an app update notice; its setters are private, so only deserialization fills the
 * package details, and isForceUpdate reads the mode.
 */
package com.sellavo.play.model.entity

import com.google.gson.annotations.SerializedName

class Update {

    /** 0：无遮罩弹窗
     * 1：有遮罩弹窗
     * 2：有遮罩强制更新 */
    @SerializedName("update_mode")
    val updateMode = "0"

    /** 版本提示状态 */
    @SerializedName("tip_status")
    val tipStatus = "0"

    /** 升级类型 */
    @SerializedName("update")
    var update = 0
        private set

    /** 版本说明 */
    @SerializedName("update_info")
    var updateInfo: String? = null
        private set

    /** 版本号 */
    @SerializedName("vn")
    var vn: String? = null
        private set

    /** 版本包地址 */
    @SerializedName("apk_url")
    var apkUrl: String? = null
        private set

    /** 版本包大小 */
    @SerializedName("apk_size")
    var apkSize: String? = null
        private set

    /** 版本包md5值 */
    @SerializedName("apk_md5")
    var apkMd5: String? = null
        private set

    /**
     * 是否强更
     */
    fun isForceUpdate(): Boolean {
        // Only the exact string "2" counts as forced; the default "0", a null or any other mode
        // returns false.
        return "2" == updateMode
    }
}
