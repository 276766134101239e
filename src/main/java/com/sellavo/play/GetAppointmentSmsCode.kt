/*
 * Requests an SMS code for areaCode and phone against appointment id on the IO dispatcher, then
 * reports the response to the callback.
 */
package com.sellavo.play

import com.sellavo.play.model.entity.base.BaseResp
import kotlin.jvm.internal.Ref
import callback.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAppointmentSmsCode(
    private val callback: ResponseCallback<BaseResp<Any?>>,
    private val areaCode: String,
    private val phone: String,
    private val id: Long
) {

    suspend operator fun invoke() {
        // Filled by the request inside the IO block and read only after that block returns.
        val result = Ref.ObjectRef<BaseResp<Any?>>()
        withContext(Dispatchers.IO) {
            GetAppointmentSmsCodeRequest(result, areaCode, phone, id).invoke()
        }
        callback.call(result.element)
    }
}
