/*
 * Consumes the result flow of one delete request for a fixed id list. Each result shows its
 * message, and on success posts a CollectEvent with those ids and removes the matching rows from
 * the view model.
 */
package com.sellavo.play.ui.user.collection.action

import com.sellavo.play.model.entity.base.ApiResult
import com.hjq.toast.ToastUtils
import actionitem.SelectableActionItem
import event.CollectEvent
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class DeleteResultCollector(
    private val ids: List<Long>,
    private val model: CollectActionViewModel
) : FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(value: ApiResult<Any?>) {
        onResult(value)
    }

    private suspend fun onResult(result: ApiResult<Any?>) {
        // The message is shown whether the request succeeded or failed.
        ToastUtils.show(result.msg)
        if (result.isSuccess) {
            EventBus.getDefault().post(CollectEvent(2, ids, false))
            // Keeps only the rows whose id is not among the deleted ids.
            model.filterItems { item: SelectableActionItem -> item.data().id !in ids }
        }
    }
}
