package repository

import app.api.AppApi
import app.repository.BaseRepository
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.mycollection.MCActionInfo
import kotlinx.coroutines.flow.Flow

/**
 * The user's collections: the collected games and the collected events, a page at a time from a
 * cursor, and removing entries from them.
 */
class CollectRepository(private val api: AppApi) : BaseRepository() {

    /**
     * A page of collected games; "0" asks for the first page.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchPage(cursor: String): Flow<ApiResult<PageInfo<GameInfo>>> = requestFlow {
        // Collected games are plain games with collection fields; the page is read as games.
        api.getGameCollection(cursor) as ApiResult<PageInfo<GameInfo>>
    }

    /** Removes the games from the collection, all in one request. */
    suspend fun delete(vararg gameIds: Long): ApiResult<Any?> =
        execute({ api.cancelGameCollection(ListUtils.longListToStr(gameIds.toList())) }, false)

    /**
     * A page of collected events; "0" asks for the first page.
     */
    fun requestCollectedActions(cursor: String): Flow<ApiResult<PageInfo<MCActionInfo>>> = requestFlow {
        api.getHuodongCollection(cursor)
    }

    /** Removes the events from the collection, all in one request. */
    suspend fun deleteCollectedActions(vararg actionIds: Long): ApiResult<Any?> =
        execute({ api.cancelHuodongCollection(ListUtils.longListToStr(actionIds.toList())) }, false)
}
