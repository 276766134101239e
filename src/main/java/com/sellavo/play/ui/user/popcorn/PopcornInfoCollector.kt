/*
 * Handles each popcorn info result from the repository flow, publishing successes to the view
 * model and the user singleton, and toasting failures.
 */
package com.sellavo.play.ui.user.popcorn

import app.common.ResponseUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.popcorn.PopcornInfo
import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

internal class PopcornInfoCollector(private val model: PopcornViewModel) : FlowCollector<ApiResult<PopcornInfo?>> {
    override suspend fun emit(result: ApiResult<PopcornInfo?>) {
        if (result.isSuccess) {
            model.popcornInfo.postValue(result.result)
            // A null info or a null gkBmh writes 0 to the user singleton.
            UserManager.getInstance().gkBmh = result.result?.gkBmh ?: 0
        } else {
            ResponseUtils.showToast(result.msg)
            model.showError()
            model.showContent()
        }
    }
}
