/*
 * Delivers token info to the callback on the main dispatcher, tagging it with the token content it
 * was fetched for.
 */
package com.sellavo.play

import app.common.ResponseUtils
import callback.ResponseCallback
import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.base.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.tokenInfoDialog(
    resp: BaseResp<DialogBean.DialogInfo?>,
    param: String?,
    callback: ResponseCallback<DialogBean.DialogInfo>,
) {
    withContext(Dispatchers.Main) {
        // If getData yields null the callback is skipped; otherwise tokenContent is set before the
        // call so the receiver sees it.
        ResponseUtils.getData(resp)?.let {
            it.tokenContent = param
            callback.call(it)
        }
    }
}
