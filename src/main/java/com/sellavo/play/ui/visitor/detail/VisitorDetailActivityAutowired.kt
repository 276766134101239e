/*
 * Reads the "gameId" long extra from the activity's intent into VisitorDetailActivity.gameId,
 * keeping the current value when the extra is absent. The serialization service is fetched but not
 * used for this field.
 */
package com.sellavo.play.ui.visitor.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects route extras into [VisitorDetailActivity].
 */
class `VisitorDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java)
        var substitute = o as VisitorDetailActivity
        substitute.gameId = substitute.intent.getLongExtra("gameId", substitute.gameId)
    }
}
