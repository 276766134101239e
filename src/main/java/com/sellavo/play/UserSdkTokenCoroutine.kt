/*
 * Requests an SDK user token for the given token from the user repository and passes the wrapped
 * response to the callback unchanged.
 */
package com.sellavo.play

import callback.ResponseCallback
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.user.SdkUserInfo
import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.userSdkToken(
    callback: ResponseCallback<BaseResp<SdkUserInfo>>,
    token: String,
) {
    val resp =
        withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().userRepository.getUserSdkToken(token)
        }
    // Called after withContext returns, so on the caller's dispatcher, not IO.
    callback.call(resp)
}
