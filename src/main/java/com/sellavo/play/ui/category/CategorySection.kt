/*
 * Wraps one entry of the sectioned category list: either a named entry with a count and a
 * selection flag, or an entry carrying a Category. Both forms are keyed by categoryId.
 */
package com.sellavo.play.ui.category

import com.chad.library.adapter.base.entity.SectionEntity
import com.sellavo.play.model.entity.Category

class CategorySection : SectionEntity {
    val categoryId: Int
    var category: Category? = null
        private set
    var selected = false
    var count = 0
        private set
    var name: String? = null
        private set

    constructor(id: Int, selected: Boolean, name: String?, count: Int) {
        this.categoryId = id
        this.selected = selected
        this.count = count
        this.name = name
    }

    /**
     * This form leaves selected false, so isHeader stays false for entries built here unless
     * selected is set later.
     */
    constructor(id: Int, category: Category?) {
        this.categoryId = id
        this.category = category
    }

    /**
     * The selected flag marks a header entry for the section adapter.
     */
    override val isHeader: Boolean
        get() = selected
}
