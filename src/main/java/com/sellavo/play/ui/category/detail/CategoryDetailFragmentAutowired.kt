/*
 * Copies routed arguments into a CategoryDetailFragment: ids and type keep their current values
 * when the key is missing, while bigDataInfo becomes null. The cast and the arguments!! calls
 * throw if the target is another type or the fragment has no arguments.
 */
package com.sellavo.play.ui.category.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellavo.play.model.entity.bigdata.BigDataInfo

class `CategoryDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as CategoryDetailFragment

        t.categoryIds = t.arguments!!.getString("ids", t.categoryIds)
        t.type = t.arguments!!.getInt("type", t.type)
        t.bigDataInfo = t.arguments!!.getSerializable("bigDataInfo") as BigDataInfo?
    }
}
