/*
 * Declares storage operations for AppInfo rows, looked up by id together with an action type
 * value.
 */
package app.database

import app.history.AppInfo

interface TaskDao {
    fun deleteById(id:Long): Unit

    suspend fun queryByType(action: Int): MutableList<AppInfo?>

    suspend fun findById(id: Long, action: Int): AppInfo?

    suspend fun count(): Int

    fun save(task: AppInfo)

    suspend fun clearAll()
}
