package app.database

import app.history.NamePair

interface SearchDao {
    fun getPage(page: Int): MutableList<NamePair>

    fun clear()

    fun deleteByName(name: String)

    /**
     * Elements are nullable, so callers must handle null ids.
     */
    fun getIdsFor(vararg pairs: NamePair): MutableList<Long?>

    fun insert(pair: NamePair)

    /**
     * Removes every copy of the keyword.
     */
    fun delete(keyword: String)

    fun clearAll()

    /**
     * The newest keywords first, at most [limit] of them.
     */
    fun queryRecent(limit: Int): MutableList<NamePair>
}
