/*
 * Loads the area-code list on the IO dispatcher and caches it in AppConfig.areaCodes; the callback
 * hears true only when a non-empty list arrives.
 */
package com.sellavo.play

import app.common.ResponseUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import kotlin.jvm.internal.Ref
import callback.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAreaCodeList(private val callback: ResponseCallback<Boolean>) {

    suspend operator fun invoke() {
        val result = Ref.ObjectRef<BaseResp<ListResult<AreaCodeBean>?>>()
        withContext(Dispatchers.IO) {
            GetAreaCodeListRequest(result).invoke()
        }
        val data = ResponseUtils.getData(result.element)
        // On a null payload or an empty list nothing is stored and the callback is not called at
        // all, so it never receives false.
        if (data != null && !ListUtils.isEmpty(data.list)) {
            AppConfig.areaCodes = data.list
            callback.call(true)
        }
    }
}
