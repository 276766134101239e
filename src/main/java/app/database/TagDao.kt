/*
 * Declares insert, clear and id lookup for TaskEntry rows.
 */
package app.database

import app.history.TaskEntry

interface TagDao {
    fun insert(tag: TaskEntry)

    suspend fun clearAll()

    suspend fun findById(id: Long): TaskEntry?
}
