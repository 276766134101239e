/*
 * Fills NicknameActivity.oldNickname from the "data" string extra of the launching intent when
 * ARouter calls inject on the activity.
 */
package com.sellavo.play.ui.user.nickname

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `NicknameActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    // The cast throws ClassCastException for any target that is not a NicknameActivity.
    val substitute = target as NicknameActivity
    // a missing or null extra leaves the current value untouched
    substitute.intent.extras?.getString("data")?.let { substitute.oldNickname = it }
  }
}
