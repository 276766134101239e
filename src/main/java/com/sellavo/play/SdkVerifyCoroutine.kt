/*
 * Verifies a token against an app id through the user repository and passes the wrapped response,
 * unexamined, to the callback.
 */
package com.sellavo.play

import callback.ResponseCallback
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.user.SdkVerifyInfo
import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.sdkVerify(
    callback: ResponseCallback<BaseResp<SdkVerifyInfo>>,
    token: String,
    appId: String,
) {
    val resp =
        withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().userRepository.sdkVerify(token, appId)
        }
    callback.call(resp)
}
