/*
 * Copies the intent's "position" and "prePlace" values into a RankActivity, leaving each field
 * unchanged when its value is absent.
 */
package com.sellavo.play.ui.index.ranklist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter @Autowired fields of [RankActivity]. */
open class `RankActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a RankActivity, otherwise the cast throws ClassCastException.
    val substitute = target as RankActivity
    substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    // If the intent has no extras, or no "prePlace" key, the field keeps its current value.
    substitute.prePlace = substitute.intent.extras?.getString("prePlace", substitute.prePlace) ?: substitute.prePlace
  }
}
