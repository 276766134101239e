/*
 * Plain holder of a title, an int icon and an id; the two-argument constructor leaves id at 0.
 */
package com.sellavo.play.model.entity

class Category {

    var id: Int = 0
    var title: String
    var icon: Int

    constructor(title: String, icon: Int) {
        this.title = title
        this.icon = icon
    }

    constructor(id: Int, title: String, icon: Int) {
        this.id = id
        this.title = title
        this.icon = icon
    }

    /**
     * Two categories are equal only when both class and id and title match; icon is never
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Category::class != other::class) return false
        other as Category
        return !(id != other.id || title != other.title)
    }
}
