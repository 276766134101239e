/*
 * Copies the "orderid" intent extra into OrderDetailActivity.orderid when ARouter injects the
 * activity.
 */
package com.sellavo.play.ui.order.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as OrderDetailActivity

        // With no extras, or no "orderid" key, the field keeps its current value.
        substitute.orderid = if (substitute.intent.extras == null) substitute.orderid else substitute.intent.extras!!.getString("orderid", substitute.orderid)

    }
}
