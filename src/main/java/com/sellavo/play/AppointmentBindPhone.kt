/*
 * Runs the appointment bind-phone request for id on the IO dispatcher, then hands its response to
 * the callback.
 */
package com.sellavo.play

import com.sellavo.play.model.entity.base.BaseResp
import kotlin.jvm.internal.Ref
import callback.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppointmentBindPhone(
    private val callback: ResponseCallback<BaseResp<Any?>>,
    private val id: Long,
    private val areaCode: String,
    private val phone: String,
    private val code: String
) {

    suspend operator fun invoke() {
        val result = Ref.ObjectRef<BaseResp<Any?>>()
        withContext(Dispatchers.IO) {
            AppointmentBindPhoneRequest(result, id, areaCode, phone, code).invoke()
        }
        // Runs after withContext returns, so the callback is invoked on the caller's dispatcher,
        // not on IO.
        callback.call(result.element)
    }
}
