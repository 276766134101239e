/*
 * Copies the "id" intent extra into FirmHomeActivity.firmId as a long, keeping the field's current
 * value when the intent has no such extra.
 */
package com.sellavo.play.ui.firm.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FirmHomeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService::class.java)
    val substitute = target as FirmHomeActivity?
    substitute!!.firmId = substitute.intent.getLongExtra("id", substitute.firmId)
  }
}
