/*
 * Declares storage operations for history entries, each keyed by a game id together with a gid.
 */
package app.database

import app.history.HistoryEntry

interface HistoryDao {
    suspend fun clearAll()

    fun removeByKey(gameId: Long, gid: Int)

    suspend fun queryByType(gid: Int): MutableList<HistoryEntry>

    fun findByKey(gameId: Long, gid: Int): HistoryEntry?

    fun save(record: HistoryEntry)

    fun delete(record: HistoryEntry)
}
