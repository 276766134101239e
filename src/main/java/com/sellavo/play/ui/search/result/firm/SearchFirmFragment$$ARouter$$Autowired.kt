/*
 * Fills a SearchFirmFragment's keyword from its arguments Bundle, keeping the field's current
 * value when the key is absent. It logs an error if keyword is null afterwards. The !! throws when
 * the fragment has no Bundle.
 */
package com.sellavo.play.ui.search.result.firm

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchFirmFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val target = `object` as SearchFirmFragment
        target.keyword = target.arguments!!.getString("keyword", target.keyword)
        if (target.keyword == null) {
            Log.e("ARouter::", "The field 'keyword' is null, in class '" + SearchFirmFragment::class.java.name + "!")
        }
    }
}
