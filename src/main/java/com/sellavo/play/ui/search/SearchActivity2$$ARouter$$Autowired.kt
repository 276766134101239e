/*
 * Fills a SearchActivity2's keyword field from the extras of the intent that started it, fetching
 * the router's serialization service first.
 */
package com.sellavo.play.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchActivity2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a SearchActivity2.
        val substitute = target as SearchActivity2
        val intent = substitute.intent
        // The current keyword is the fallback, so the field is left as it is when the intent has
        // no extras or no keyword entry.
        substitute.keyword = if ((intent.extras == null)) substitute.keyword else intent.extras!!.getString("keyword", substitute.keyword)
    }
}
