/*
 * Copies router extras onto BindPhoneActivity. skip comes from "skip_enable" and keeps its current
 * value if that extra is absent; userInfo comes from "user_info" and becomes null when that extra
 * is missing. These keys differ from the "isSkip" and "userInfo" keys that start() writes.
 */
package com.sellavo.play.ui.user.bindphone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.sellavo.play.model.entity.UserInfo
import com.alibaba.android.arouter.launcher.ARouter

class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as BindPhoneActivity
        target.skip = target.intent.getBooleanExtra("skip_enable", target.skip)
        target.userInfo = target.intent.getSerializableExtra("user_info") as UserInfo?
    }
}
