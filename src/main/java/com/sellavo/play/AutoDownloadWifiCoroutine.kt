/*
 * Sets the Wi-Fi auto-download subscription state for one game through the feed repository and
 * reports the response.
 */
package com.sellavo.play

import callback.ResponseCallback
import com.sellavo.play.model.entity.base.BaseResp
import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.autoDownloadWifi(
    callback: ResponseCallback<BaseResp<*>>,
    gameId: Long,
    state: Int,
) {
    val resp =
        withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().feedRepository.setAutoDownloadWifiSubscribe(gameId, state)
        }
    // Runs after withContext returns, so the callback fires back on the caller's dispatcher rather
    // than on IO.
    callback.call(resp)
}
