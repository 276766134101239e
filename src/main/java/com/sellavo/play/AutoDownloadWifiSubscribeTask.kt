/*
 * Calls the feed repository's setAutoDownloadWifiSubscribe for one game id and type on the IO
 * dispatcher, then hands the response to the callback, if any.
 */
package com.sellavo.play

import callback.ResponseCallback
import com.sellavo.play.model.entity.base.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.RepositoryProvider

class AutoDownloadWifiSubscribeTask(
    private val callback: ResponseCallback<BaseResp<Any>>?,
    private val gameId: Long,
    private val type: Int
) {
    suspend fun run() {
        val resp = withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().feedRepository.setAutoDownloadWifiSubscribe(gameId, type)
        }
        // This runs back in the caller's coroutine context, after the IO work has finished.
        callback?.call(resp)
    }
}
