/*
 * Copies the "uid" Long from an AttentionGameFragment's arguments Bundle into its uid field,
 * keeping the field's current value when the key is absent.
 */
package com.sellavo.play.ui.user.attention.game

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route arguments into [AttentionGameFragment]. */
open class `AttentionGameFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target, a different type or missing arguments throws here rather than being
        // skipped.
        val substitute = target as AttentionGameFragment?
        substitute!!.uid = substitute.arguments!!.getLong("uid", substitute.uid)
    }
}
