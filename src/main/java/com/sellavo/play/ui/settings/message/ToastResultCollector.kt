/*
 * Shows each collected result's message as a toast, whether or not the call succeeded.
 */
package com.sellavo.play.ui.settings.message

import com.sellavo.play.model.entity.base.ApiResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal object ToastResultCollector : FlowCollector<ApiResult<Any>> {

    override suspend fun emit(result: ApiResult<Any>) {
        ToastUtils.show(result.msg)
    }
}
