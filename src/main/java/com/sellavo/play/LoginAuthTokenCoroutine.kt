/*
 * Requests SDK auth info for a login token from the user repository and passes the whole wrapped
 * response to the callback.
 */
package com.sellavo.play

import callback.ResponseCallback
import app.repository.RepositoryProvider
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.user.SdkAuthInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loginAuthToken(
    callback: ResponseCallback<BaseResp<SdkAuthInfo>>,
    token: String,
) {
    val resp =
        withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().userRepository.getLoginAuthToken(token)
        }
    callback.call(resp)
}
