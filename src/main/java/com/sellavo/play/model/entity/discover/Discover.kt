package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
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

    @SerializedName("banner")
    val arrBanner: List<CommonInfo>? = null

    @SerializedName("baseNav")
    val arrBaseNav: List<CommonInfo>? = null

    /**
     * Only this list is declared as ArrayList; the other three use List. All four start as null.
     */
    @SerializedName("cateNav")
    val arrCateNav: ArrayList<CommonInfo>? = null

    @SerializedName("cardList")
    val arrCardList: List<CategoryConfigListBean>? = null

}
