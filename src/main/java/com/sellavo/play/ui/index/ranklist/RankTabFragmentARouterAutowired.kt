/*
 * Fills a RankTabFragment's rankTabBean and prePlace from the "rankTabBean" and "prePlace"
 * argument keys.
 */
package com.sellavo.play.ui.index.ranklist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellavo.play.model.entity.rank.RankTabBean

/**
 * Injects the ARouter @Autowired fields of [RankTabFragment] from its arguments. */
open class `RankTabFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RankTabFragment
    // The arguments!! throws if the fragment has no arguments; the nullable cast leaves
    // rankTabBean null when the key is missing.
    substitute.rankTabBean = substitute.arguments!!.getSerializable("rankTabBean") as RankTabBean?
    substitute.prePlace = substitute.arguments!!.getString("prePlace", substitute.prePlace)
  }
}
