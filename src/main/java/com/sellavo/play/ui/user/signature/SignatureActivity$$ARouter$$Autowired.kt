/*
 * Copies the "signature" string extra from a SignatureActivity's launching intent into its
 * signature field, after fetching ARouter's SerializationService.
 */
package com.sellavo.play.ui.user.signature

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SignatureActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast is unconditional, so any target other than a SignatureActivity throws
        // ClassCastException.
        val substitute: SignatureActivity = target as SignatureActivity
        val extras = substitute.intent.extras
        // without the extra the current value is kept
        extras?.getString("signature")?.let { substitute.signature = it }
    }
}
