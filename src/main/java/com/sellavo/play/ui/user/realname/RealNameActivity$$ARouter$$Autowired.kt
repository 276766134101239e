/*
 * Fills a RealNameActivity's direct and who fields from its launching intent extras, and each
 * field keeps its current value when its extra is absent.
 */
package com.sellavo.play.ui.user.realname

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RealNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RealNameActivity
        // The field's current value is the default, so a missing "direct" extra leaves it false
        // unless it was set earlier.
        substitute.direct = substitute.intent.getBooleanExtra("direct", substitute.direct)
        substitute.who = substitute.intent.getIntExtra("who", substitute.who)
    }
}
