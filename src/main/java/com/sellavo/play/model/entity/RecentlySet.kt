/*
 * Pairs a title with a list of GameRecord items in read-only properties.
 */
package com.sellavo.play.model.entity

import app.history.GameRecord

class RecentlySet constructor(title: String, items: List<GameRecord>) {

    val title: String = title
    val items: List<GameRecord> = items
}
