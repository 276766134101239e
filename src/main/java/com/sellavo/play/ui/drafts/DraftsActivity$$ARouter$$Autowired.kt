/*
 * Fills DraftsActivity's gameId and editContent from the launching intent's extras, keeping each
 * field's current value when its extra is absent; the router calls inject with the activity as
 * target.
 */
package com.sellavo.play.ui.drafts

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the route extras into [DraftsActivity].
 */
class `DraftsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DraftsActivity
        substitute.gameId = substitute.intent.getLongExtra("gameId", substitute.gameId)
        // Extras are read only when the bundle exists, so editContent keeps its default when there
        // is none.
        substitute.editContent =
            if (substitute.intent.extras == null) substitute.editContent else substitute.intent.extras!!
                .getString("data", substitute.editContent)
    }
}
