/*
 * Callbacks for tapping, deleting one, or clearing recent game records.
 */
package com.sellavo.play.ui.index.recent

import app.history.GameRecord

interface RecentGameListener {
    fun onItemClick(position: Int, record: GameRecord)

    fun onDelete(id: Long)

    fun onClear()
}
