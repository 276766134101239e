package app.database

import app.history.GameRecord

interface UserDao {
    suspend fun insertAll(vararg record: GameRecord)

    suspend fun deleteAll(vararg record: GameRecord)

    /**
     * Writes changed count, time and status back to the stored rows.
     */
    suspend fun updateAll(vararg record: GameRecord)

    /**
     * The id is nullable here, unlike in findById.
     */
    suspend fun deleteById(id:Long?)

    suspend fun clearAll()

    suspend fun findById(id: Long): GameRecord?

    suspend fun listAll(): List<GameRecord>

    suspend fun listRecent(): List<GameRecord>

    /**
     * Every record, the ones marked deleted included, newest first.
     */
    suspend fun queryAll(): List<GameRecord>

    /**
     * Returns at most one record, or null.
     */
    suspend fun getAll(): GameRecord?
}
