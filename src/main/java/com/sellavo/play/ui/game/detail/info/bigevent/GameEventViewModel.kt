/*
 * Pages game events for GameEventDialog. Its first page is supplied by showResult rather than
 * fetched, and only later pages come from the repository, keyed by the cursor that showResult
 * stored.
 */
package com.sellavo.play.ui.game.detail.info.bigevent

import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent
import javax.inject.Inject
import app.repository.GameRepository

class GameEventViewModel @Inject constructor(
    val repository: GameRepository
) : PageViewModel() {

    var gameId: Long = 0L

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun requestData(isFirstPage: Boolean) {
        // The first page is already shown, so a first-page request does nothing.
        if (isFirstPage) {
            tag.info("第一页外部传入，忽略")
            return
        }
        requestPage(isFirstLoad = false) {
            repository.getGameEventList(gameId, currentCursor())
        }
    }

    fun showResult(items: List<GameEvent>, hasNext: Boolean, cursor: String) {
        updateCursor(cursor)
        setItems(items)
        // The first page was passed in by the caller, so paging continues at page 2
        page = 2
        // When hasNext is false, load-more is also ended.
        setLoading(hasNext)
        if (!hasNext) {
            loadMoreEnd()
        }
    }
}
