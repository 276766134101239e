package com.sellavo.play

import app.repository.RepositoryProvider
import com.sellavo.play.model.entity.base.BaseResp
import kotlin.jvm.internal.Ref

/**
 * The request half of AppointmentBindPhone: binds the phone to the reservation and leaves the
 * response in the shared ref for the caller to read after this returns.
 */
class AppointmentBindPhoneRequest(
    private val result: Ref.ObjectRef<BaseResp<Any?>>,
    private val id: Long,
    private val areaCode: String,
    private val phone: String,
    private val code: String
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        result.element = RepositoryProvider.getInstance()
            .getFeedRepository()
            .appointmentBindPhone(id, phone, code, areaCode) as BaseResp<Any?>
    }
}
