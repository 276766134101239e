package com.sellavo.play.model.entity.discover

import cd.c_2
import com.sellavo.play.model.entity.base.CommonInfo
import java.util.ArrayList

/**
 * 发现页面
 * @property arrBanner banner
 * @property arrBaseNav banner导航
 * @property arrCateNav 分类导航
 * @property arrCardList 卡片列表
 */
class Discover {

    @c_2("banner")
    val arrBanner: List<CommonInfo>? = null

    @c_2("baseNav")
    val arrBaseNav: List<CommonInfo>? = null

    /**
     * Only this list is declared as ArrayList; the other three use List. All four start as null.
     */
    @c_2("cateNav")
    val arrCateNav: ArrayList<CommonInfo>? = null

    @c_2("cardList")
    val arrCardList: List<CategoryConfigListBean>? = null

}
