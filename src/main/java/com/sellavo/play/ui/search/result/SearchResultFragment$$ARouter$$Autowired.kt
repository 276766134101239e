/*
 * Fills a SearchResultFragment's keyword, tab and prePlace from its arguments Bundle. When a key
 * is missing, the field's current value is used as the default.
 */
package com.sellavo.play.ui.search.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as SearchResultFragment
        // This throws a NullPointerException when the fragment carries no arguments Bundle.
        target.keyword = target.arguments!!.getString("keyword", target.keyword)
        target.tab = target.arguments!!.getInt("tab", target.tab)
        target.prePlace = target.arguments!!.getString("prePlace", target.prePlace)
    }
}
