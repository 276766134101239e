/*
 * Fetches an appointment SMS code from the feed repository and stores the response in the caller's
 * Ref instead of returning it.
 */
package com.sellavo.play

import com.sellavo.play.model.entity.base.BaseResp
import kotlin.jvm.internal.Ref
import app.repository.RepositoryProvider

class GetAppointmentSmsCodeRequest(
    private val result: Ref.ObjectRef<BaseResp<Any?>>,
    private val areaCode: String,
    private val phone: String,
    private val id: Long
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // The cast is unchecked: at runtime only the raw BaseResp type is checked, not its type
        // argument.
        result.element = RepositoryProvider.getInstance()
            .getFeedRepository()
            .getAppointmentSmsCode(areaCode, phone, id) as BaseResp<Any?>
    }
}
