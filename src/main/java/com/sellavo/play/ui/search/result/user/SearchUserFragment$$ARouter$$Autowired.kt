/*
 * Fills a SearchUserFragment's keyword field from its arguments. inject looks up the "keyword"
 * string and falls back to the field's current value when the key is absent; when the lookup
 * yields null, it logs an error and leaves the field unassigned.
 */
package com.sellavo.play.ui.search.result.user

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchUserFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as SearchUserFragment
        target.apply {
            // Throws if the fragment's arguments were never set.
            var tempKeyword = arguments!!.getString("keyword", keyword)
            if (tempKeyword == null) {
                Log.e("ARouter::", "The field 'keyword' is null, in class '" + SearchUserFragment::class.java.getName() + "!")
            } else {
                keyword = tempKeyword
            }
        }
    }
}
