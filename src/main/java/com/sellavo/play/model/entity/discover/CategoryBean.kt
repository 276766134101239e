/*
 * Maps a category list, inherited from ListResult, plus an optional side-bar entry under sideInfo.
 * Side entries match by title alone, so two with different ids but the same title are equal.
 */
package com.sellavo.play.model.entity.discover

import com.google.gson.annotations.SerializedName
import com.sellavo.play.model.entity.Category
import com.sellavo.play.model.entity.base.ListResult

/**
 * 分类筛选列表
 * @property categorySide 分类筛选侧边栏数据
 */
class CategoryBean : ListResult<Category>() {
    @SerializedName("sideInfo")
    var categorySide: Side? = null

    /**
     * 分类筛选侧边栏
     * @property id 分类id
     * @property title 分类标题
     * @property icon 分类图标
     * @property categoryNumber 分类数量
     * @property clickIcon 点击时的icon
     */
    class Side(
        var id: Int,
        @SerializedName("title")
        var title: String?,
        @SerializedName("icon")
        var icon: String?
    ) {

        @SerializedName("cateNum")
        var categoryNumber = 0

        @SerializedName("clickIcon")
        var clickIcon: String? = ""

        fun getSideId(): Int {
            // An id of 0 is replaced with the title's hash and stored, so later calls reuse it; a
            // null title leaves it at 0.
            if (id == 0) id = this.title?.hashCode() ?: 0
            return id
        }

        override fun equals(other: Any?): Boolean {
            return other is Side && this.title == other.title
        }

        override fun hashCode(): Int = title?.hashCode() ?: 0
    }
}
