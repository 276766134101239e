package com.sellavo.play.model.entity

import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils

/**
 * 空页面数据定义
 */
class EmptyData  {

    // 空页面背景
    var image: Int = 0
    // 操作按钮
    var action: String = ""
    // 空页面提示
    var message: String? = ResUtils.getString(R.string.no_content)
}
