/*
 * Gson-mapped model of an assistant entry with text, icon, a numeric gid and nested download data,
 * exposed to download code through IDownloadInfo.
 */
package com.sellavo.play.model.entity.settings

import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import com.google.gson.annotations.SerializedName

class AssistantInfo : IDownloadInfo {

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("appinfo")
    var appinfo: String? = null

    @SerializedName("gid")
    var gid: Long = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var icon: String? = null

    /**
     * Kept private and reached only through getDownloadInfo, which returns it unchanged and may
     * return null.
     */
    @SerializedName("download_info")
    private var downloadBean: DownloadBean? = null

    override fun getDownloadInfo(): DownloadBean? = downloadBean

    var expand = false
}
