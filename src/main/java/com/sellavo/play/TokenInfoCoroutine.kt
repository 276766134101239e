/*
 * After a 500 ms wait, fetches token info for the stored token content from the account repository
 * and passes it to tokenInfoDialog.
 */
package com.sellavo.play

import android.text.TextUtils
import app.common.TokenUtils
import callback.ResponseCallback
import app.repository.RepositoryProvider
import com.sellavo.play.model.entity.DialogBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.tokenInfo(callback: ResponseCallback<DialogBean.DialogInfo>) {
    delay(500L)
    val param = TokenUtils.getTokenContent()
    // Null or empty content ends here without ever calling the callback.
    if (param.isNullOrEmpty()) return

    val resp = RepositoryProvider.getInstance().accountRepository.getTokenInfo(param)
    tokenInfoDialog(resp, param, callback)
}
