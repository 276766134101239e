/*
 * Fills SearchGameFragment's keyword and prePlace from its arguments Bundle, passing each field's
 * current value as the default so a missing key leaves it unchanged. A null result is logged and
 * not assigned.
 */
package com.sellavo.play.ui.search.result.game

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name, so the name must stay as it is.
class `SearchGameFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SearchGameFragment with non-null arguments, or this line or the
        // next throws.
        val substitute: SearchGameFragment = target as SearchGameFragment
        // getString returns the default when the key is absent, so null only comes from a key that
        // is mapped to null.
        val keyword = substitute.arguments!!.getString("keyword", substitute.keyword)
        if (null == keyword) {
            Log.e("ARouter::", "The field 'keyword' is null, in class '" +
                    SearchGameFragment::class.java.name + "!")
        } else {
            substitute.keyword = keyword
        }
        val prePlace = substitute.arguments!!.getString("prePlace", substitute.prePlace)
        if (null == prePlace) {
            Log.e("ARouter::", "The field 'prePlace' is null, in class '" +
                    SearchGameFragment::class.java.name + "!")
        } else {
            substitute.prePlace = prePlace
        }
    }
}
