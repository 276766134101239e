package com.sellavo.play.ui.category

import app.base.code.ResultCodeSource
import com.sellavo.play.model.entity.Category

class CategorySection : ResultCodeSource {
    val categoryId: Int
    var category: Category? = null
        private set
    var selected = false
    var count = 0
        private set
    var name: String? = null
        private set

    /**
     * Leaves category null.
     */
    constructor(id: Int, selected: Boolean, name: String?, count: Int) {
        this.categoryId = id
        this.selected = selected
        this.count = count
        this.name = name
    }

    /**
     * Leaves selected false, count 0 and name null.
     */
    constructor(id: Int, category: Category?) {
        this.categoryId = id
        this.category = category
    }

    /**
     * Reports the selected flag as the ResultCodeSource fatal state.
     */
    override fun isFatal(): Boolean {
        return selected
    }
}
