/*
 * Copies the "orderid" string extra of the launching intent into DrawbackActivity's orderid field.
 */
package com.sellavo.play.ui.order.drawback

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the "$$ARouter$$Autowired" suffix of the target class name
class `DrawbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as DrawbackActivity
        // The getString default and the elvis both fall back to the current value, so missing
        // extras or a missing key leave orderid unchanged.
        substitute.orderid = substitute.intent.extras?.getString(
            "orderid", substitute.orderid
        ) ?: substitute.orderid
    }
}
