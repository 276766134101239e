/*
 * Copies route arguments from the fragment's arguments bundle into the fields of a
 * CategoryConfigFragment when ARouter injects it, using each integer field's current value as the
 * default.
 */
package com.sellavo.play.ui.category.config.page

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.discover.CategoryConfigListBean

class `CategoryConfigFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CategoryConfigFragment
        // Every read dereferences arguments with !!, so injecting into a fragment without an
        // arguments bundle throws. The list and bigDataInfo casts yield null when their keys are
        // absent.
        substitute.categoryId =
            substitute.arguments!!.getInt("categoryId", substitute.categoryId);
        substitute.jumpType = substitute.arguments!!.getInt("type", substitute.jumpType);
        substitute.arrList =
            substitute.arguments!!.getSerializable("list") as java.util.ArrayList<CategoryConfigListBean>?;
        substitute.bigDataInfo =
            substitute.arguments!!.getSerializable("bigDataInfo") as BigDataInfo?;
    }

}
