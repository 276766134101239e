/*
 * A list of hot keywords copied from a given list; both overrides just call ArrayList.
 */
package com.sellavo.play.model.entity.search

class SearchHot : ArrayList<KeyWord> {
    constructor(c: List<KeyWord>) : super(c)

    override fun removeAt(index: Int): KeyWord = super.removeAt(index)

    override val size: Int get() = super.size
}
