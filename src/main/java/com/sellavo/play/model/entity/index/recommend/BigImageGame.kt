package com.sellavo.play.model.entity.index.recommend

import cd.c_2
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import java.io.Serializable

data class BigImageGame(
    @c_2("title") val title: String? = null, // 标题
    @c_2("tag") val tag: String? = null, // 标签
    @c_2("interface") val skip: ActionBean? = null, // 跳转内容
    @c_2("game") val game: GameInfo? = null,
    @c_2("download_num_int") val downloadNumInt: Int = 0, // 下载量
    @c_2("comment_num_int") val commentNumInt: Int = 0, // 评论量
    @c_2("appointment_num_int") val appointmentNumInt: Int = 0, // 预约量
) : Serializable, IDownloadInfo {

    /**
     * Null both when game is null and when game has no download info.
     */
    override fun getDownloadInfo(): DownloadBean? {
        return game?.downloadInfo
    }
}
