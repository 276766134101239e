/*
 * Copies the "uid" fragment argument onto AttentionUserFragment, keeping the current value when
 * the key is missing. requireArguments throws if the fragment has no arguments bundle.
 */
package com.sellavo.play.ui.user.attention.user

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AttentionUserFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AttentionUserFragment
        target.uid = target.requireArguments().getLong("uid", target.uid)
    }
}
