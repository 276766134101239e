/*
 * Fills the two routed fields of a PayResultActivity from its launching intent. The page name is
 * read as a plain string extra, and the result is parsed from a serialized string extra through a
 * SerializationService looked up from ARouter on each inject call.
 */
package com.sellavo.play.ui.pay.result

import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.sellavo.play.model.entity.pay.PayResult

class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null;

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PayResultActivity
    // The elvis keeps the current pageName when the intent has no extras bundle at all.
    substitute.pageName = substitute.intent.extras?.getString("page", substitute.pageName)
      ?: substitute.pageName

    // Autowired
    if (null != serializationService) {
      substitute.result = serializationService!!.parseObject<PayResult>(
        substitute.intent.getStringExtra("result"), object : TypeWrapper<PayResult>() {}.type
      )
    } else {
      // Without a serialization service, result keeps whatever value it already had and only an
      // error is logged.
      Log.e(
        "ARouter::",
        "You want automatic inject the field 'result' in class 'PayResultActivity' , then you should implement 'SerializationService' to support object auto inject!"
      )
    }

  }
}
