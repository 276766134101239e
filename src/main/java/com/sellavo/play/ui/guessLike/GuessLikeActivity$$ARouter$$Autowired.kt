/*
 * Copies the "id" extra from the activity's intent into GuessLikeActivity.umengID, and keeps the
 * field's current value when there are no extras or no such key.
 */
package com.sellavo.play.ui.guessLike

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GuessLikeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a GuessLikeActivity throws ClassCastException here.
    val substitute = target as GuessLikeActivity
    substitute.umengID = substitute.intent.extras?.getString("id", substitute.umengID) ?: substitute.umengID
  }
}
