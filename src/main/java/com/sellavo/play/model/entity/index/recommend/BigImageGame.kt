/*
 * Serializable Gson model of one large-image recommendation: title, tag, jump action, the game and
 * its download, comment and appointment counts. It meets IDownloadInfo by returning the nested
 * game's download data, so download code needs no knowledge of this wrapper.
 */
package com.sellavo.play.model.entity.index.recommend

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import java.io.Serializable

data class BigImageGame(
    @SerializedName("title") val title: String? = null, // 标题
    @SerializedName("tag") val tag: String? = null, // 标签
    @SerializedName("interface") val skip: ActionBean? = null, // 跳转内容
    @SerializedName("game") val game: GameInfo? = null,
    @SerializedName("download_num_int") val downloadNumInt: Int = 0, // 下载量
    @SerializedName("comment_num_int") val commentNumInt: Int = 0, // 评论量
    @SerializedName("appointment_num_int") val appointmentNumInt: Int = 0, // 预约量
) : Serializable, IDownloadInfo {

    /**
     * Yields null when game is missing.
     */
    override fun getDownloadInfo(): DownloadBean? {
        return game?.downloadInfo
    }
}
