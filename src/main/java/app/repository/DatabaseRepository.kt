/*
 * Wraps an AppDatabase and exposes reads and writes for access history, search keywords, game play
 * records, tag entries and comment drafts. Some writes are handed to TaskRunner.execute and return
 * at once, most others are suspend functions that run in the caller's coroutine, and
 * updateGameRecordIfHave starts its own IO coroutine. The only shared state is the database field,
 * set in the init block, through which every DAO is reached.
 */
package app.repository

import android.text.TextUtils
import app.event.AppInfoEvent
import app.history.AppInfo
import app.history.GameRecord
import app.history.HistoryEntry
import app.history.NamePair
import app.history.TaskEntry
import app.http.TaskRunner
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.model.database.AppDatabase
import com.sellavo.play.model.entity.accessrecord.ItemActionBean
import com.sellavo.play.model.entity.accessrecord.ItemGameBean
import com.sellavo.play.model.entity.drafts.ItemDraftBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatabaseRepository(database: AppDatabase) : BaseRepository() {

    /**
     * Assigned once in the init block from the constructor argument; every method reads its DAOs
     * from here.
     */
    private val database: AppDatabase

    /**
     * Returns at once; the lookup and save run later in the task passed to TaskRunner.execute.
     */
    fun saveAccessRecord(id: Long, time: Long, type: Int, name: String?) {
        TaskRunner.execute { upsertAccessRecord(id, type, time, name) }
    }

    /**
     * A row is matched by the (id, type) pair, so the same id under two types gives two rows. An
     * existing row only gets its time refreshed, and the stored name is kept even if a different
     * one is passed.
     */
    private fun upsertAccessRecord(id: Long, type: Int, time: Long, name: String?) {
        var record = database.historyDao().findByKey(id, type)
        if (record == null) {
            record = HistoryEntry(id, type, time, name)
        } else {
            record.time = time
        }
        database.historyDao().save(record)
    }

    fun saveSearchKeyword(keyword: String) {
        TaskRunner.execute { insertSearchKeyword(keyword) }
    }

    /**
     * A blank keyword is only logged. Otherwise the text is trimmed and every CR and LF is
     * removed, inner ones too, so "a\nb " is stored as "ab".
     */
    private fun insertSearchKeyword(keyword: String) {
        logger.log("保存搜索记录:$keyword")
        if (!TextUtils.isEmpty(keyword.trim())) {
            var temp: String = keyword.trim()
            if (temp.contains("\n")) {
                temp = temp.replace("\n", "")
            }
            if (temp.contains("\r")) {
                temp = temp.replace("\r", "")
            }
            // Deleting before inserting leaves one row per keyword, so saving the same keyword
            // twice does not add a duplicate.
            database.searchDao().delete(temp)
            val info = NamePair(temp, "")
            database.searchDao().insert(info)
        } else {
            logger.log("空的关键字，忽略")
        }
    }

    /**
     * Rows are deleted one at a time; getAccessRecord hands the overflow list here through
     * TaskRunner.
     */
    private fun deleteAccessRecords(tempList: List<HistoryEntry>) {
        for (info in tempList) {
            database.historyDao().delete(info)
        }
    }

    fun clearSearchHistory() {
        TaskRunner.execute { clearSearchHistoryTask() }
    }

    private fun clearSearchHistoryTask() {
        database.searchDao().clearAll()
    }

    /**
     * An existing record goes through updateGameRecord, so it is skipped when valid is 1. A new
     * record is built with the literals 1, the current time, "", 0 and 0 after the caller's
     * fields.
     */
    suspend fun savePlayRecord(packageId: Long, icon: String, name: String, server: String, packageName: String) {
        val record: GameRecord? = database.userDao().findById(packageId)
        if (record != null) {
            updateGameRecord(record)
            return
        }
        val timeStamp = System.currentTimeMillis()
        val gameRecord = GameRecord(
            packageId,
            icon,
            name,
            server,
            packageName,
            1,
            timeStamp,
            "",
            0,
            0
        )
        database.userDao().insertAll(gameRecord)
    }

    /**
     * Only rows returned by listRecent are touched, and all of them are written in one updateAll
     * call. With validIds [5] and records 5 and 7, record 5 gets status 0 and record 7 gets status
     * 1.
     */
    suspend fun filterPlayRecord(validIds: List<Long>) {
        val records: List<GameRecord> = database.userDao().listRecent()
        // 在 validIds 中的记录 status 置 0，其余置 1
        for (record in records) {
            if (validIds.contains(record.packageId)) {
                record.status = 0
            } else {
                record.status = 1
            }
        }
        database.userDao().updateAll(*records.toTypedArray())
    }

    /**
     * Empties each of the five DAOs this class uses, one after another, in the caller's coroutine.
     */
    suspend fun clearAllData() {
        database.historyDao().clearAll()
        database.taskDao().clearAll()
        database.userDao().clearAll()
        database.searchDao().clearAll()
        database.tagDao().clearAll()
    }

    suspend fun deletePlayRecord(packageId: Long) {
        database.userDao().deleteById(packageId)
    }

    /**
     * For a record with count 3 and valid 0, count becomes 4 and time is set to now before the
     * update.
     */
    suspend fun updateGameRecord(record: GameRecord) {
        if (record.valid == 1) {
            logger.log("该游戏已经被删除过，忽略操作。" + JsonUtils.object2json(record))
            return
        }
        record.count = record.count + 1
        record.time = System.currentTimeMillis()
        database.userDao().updateAll(*arrayOf(record))
    }

    suspend fun getPlayRecords(): List<GameRecord>? {
        return database.userDao().listRecent()
    }

    suspend fun getGameRecords(): List<GameRecord>? {
        return database.userDao().queryAll()
    }

    /**
     * Passes 20 as the limit to the search DAO.
     */
    fun getRecentSearchKeywords(): List<NamePair>? {
        return database.searchDao().queryRecent(20)
    }

    /**
     * Runs on the calling thread and removes the history row matching the (id, type) of each
     * item's accessRecord.
     */
    fun deleteActionRecords(deleteList: List<ItemActionBean>) {
        for (info in deleteList) {
            val bean: HistoryEntry = info.accessRecord
            database.historyDao().removeByKey(bean.id, bean.type)
        }
    }

    /**
     * The !! throws if a draft's key is null; drafts already deleted before that item stay
     * deleted.
     */
    fun deleteDraftRecords(deleteList: List<ItemDraftBean>) {
        for (info in deleteList) {
            database.taskDao().deleteById(info.draft.key!!)
        }
    }

    /**
     * Does the same as deleteActionRecords, for items that wrap game entries.
     */
    fun deleteGameRecords(deleteList: List<ItemGameBean>) {
        for (info in deleteList) {
            val bean: HistoryEntry = info.accessRecord
            database.historyDao().removeByKey(bean.id, bean.type)
        }
    }

    /**
     * With 130 rows, indices 100 to 129 (30 rows) are queued for deletion and the caller gets the
     * first 100. The deletion runs later, so these rows can still be in the database right after
     * the call.
     */
    suspend fun getAccessRecord(type: Int): MutableList<HistoryEntry>? {
        val result: MutableList<HistoryEntry> = database.historyDao().queryByType(type)
        // 只返回前100条，其余的交给 TaskRunner 逐条删除
        if (result.size > 100) {
            val tempList = ArrayList<HistoryEntry>()
            for (i in 100 until result.size) {
                tempList.add(result[i])
            }
            TaskRunner.execute { deleteAccessRecords(tempList) }
            result.removeAll(tempList)
        }
        return result
    }

    fun saveGameRecord(record: TaskEntry) {
        database.tagDao().insert(record)
    }

    suspend fun getRecordById(packageId: Long): TaskEntry? {
        return database.tagDao().findById(packageId)
    }

    /**
     * Returns before the work is done; if no TaskEntry exists for id, nothing is written.
     */
    fun updateGameRecordIfHave(id: Long, state: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val record: TaskEntry? = getRecordById(id)
            if (record != null) {
                record.state = state
                saveGameRecord(record)
            }
        }

    }

    suspend fun getFirstGameRecord(): GameRecord? {
        return database.userDao().getAll()
    }

    suspend fun getDraftCount(): Int = database.taskDao().count()

    /**
     * The draft is keyed by (appId, type); a new AppInfo stores appId in its timestamp field.
     */
    suspend fun saveCommentToDrafts(
        appId: Long, icon: String, rating: Float, title: String, packageName: String,
        description: String, fileSize: Long, type: Int, name: String
    ) {
        var appInfo: AppInfo? = database.taskDao().findById(appId, type)
        if (appInfo == null) {
            appInfo = AppInfo()
            appInfo.timestamp = appId
            appInfo.type = type
        }
        // The fields as the draft readers use them (see DraftDaoImpl): name holds the icon,
        // iconUrl the game title, packageName the text, description the server, title the type.
        appInfo.rating = rating
        appInfo.name = icon
        appInfo.iconUrl = title
        appInfo.packageName = description
        appInfo.description = packageName
        appInfo.fileSize = fileSize
        appInfo.title = name
        database.taskDao().save(appInfo)
        // The event is posted after the save, so subscribers receive the instance that was just
        // stored.
        EventBus.getDefault().post(AppInfoEvent(appInfo))
    }

    suspend fun getCommentDraft(appId: Long, type: Int): AppInfo? {
        return database.taskDao().findById(appId, type)
    }

    /**
     * 通过type读取评论草稿
     */
    suspend fun getCommentDrafts(type: Int): MutableList<AppInfo?>? {
        return database.taskDao().queryByType(type)
    }

    /**
     * Does nothing when no draft matches; the !! throws if the stored draft has a null key.
     */
    suspend fun deleteCommentFromDrafts(appId: Long, type: Int) {
        val appInfo: AppInfo? = database.taskDao().findById(appId, type)
        if (appInfo != null) {
            database.taskDao().deleteById(appInfo.key!!)
        }
    }

    init {
        this.database = database
    }
}
