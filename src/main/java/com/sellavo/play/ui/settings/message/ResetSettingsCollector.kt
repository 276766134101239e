/*
 * Applies the result of a global message-setting change. On success it marks the view model as
 * initialised and writes the status as 1 or 0 into the loaded config's field for the type. It then
 * reassigns the config so observers are notified. On failure it shows the result's message.
 */
package com.sellavo.play.ui.settings.message

import com.sellavo.play.model.entity.base.ApiResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ResetSettingsCollector(
    private val model: SettingsMessageViewModel,
    private val type: Int,
    private val status: Boolean
) : FlowCollector<ApiResult<Any>> {

    override suspend fun emit(result: ApiResult<Any>) {
        if (result.isSuccess) {
            model.isInited = true
            // If no config has been loaded yet, a successful result changes only isInited.
            model.configLiveData.value?.let {
                // 1: red remind, 2: game notify
                when (type) {
                    1 -> it.redRemind = if (status) 1 else 0
                    2 -> it.game = if (status) 1 else 0
                }
                // The same object is set again only so LiveData observers run; a type other than 1
                // or 2 still re-posts an unchanged config.
                model.configLiveData.value = it
            }
        } else {
            ToastUtils.show(result.msg)
        }
    }
}
