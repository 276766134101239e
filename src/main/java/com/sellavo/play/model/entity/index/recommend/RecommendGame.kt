/*
 * Wraps one recommended game for Gson and exposes its id and download data, both read through the
 * nullable game.
 */
package com.sellavo.play.model.entity.index.recommend

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import java.io.Serializable

data class RecommendGame(
    @SerializedName("game") val game: GameInfo? = null,
) : Serializable, IDownloadInfo {

    /**
     * Falls back to 0 when game is null.
     */
    fun getGameId(): Long {
        return game?.id ?: 0
    }

    override fun getDownloadInfo(): DownloadBean? {
        return game?.downloadInfo
    }
}
