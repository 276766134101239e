/*
 * Provides a shared property reference to BaseFirmInfo.firmId.
 */
package app.repository

import com.sellavo.play.model.entity.BaseFirmInfo
import kotlin.jvm.internal.PropertyReference1Impl

internal class FirmIdReference internal constructor() : PropertyReference1Impl(BaseFirmInfo::class.java, "firmId", "getFirmId()J", 0) {
    companion object {
        @JvmField
        val INSTANCE = FirmIdReference()
    }

    /**
     * The receiver must be a BaseFirmInfo, otherwise the cast throws. The firmId comes back boxed
     * as Any.
     */
    override operator fun get(receiver: Any?): Any? {
        return (receiver as BaseFirmInfo).firmId
    }
}
