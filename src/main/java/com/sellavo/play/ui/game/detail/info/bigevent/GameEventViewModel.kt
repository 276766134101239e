package com.sellavo.play.ui.game.detail.info.bigevent

import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent
import javax.inject.Inject
import app.repository.GameRepository

class GameEventViewModel @Inject constructor(
    val repository: GameRepository
) : PageViewModel() {

    var gameId: Long = 0L

    override fun isPageable(): Boolean {
        return false
    }

    /**
     * The first page always comes from showResult, so only later pages are fetched, continuing
     * from the stored cursor.
     */
    override fun request(isFirstPage: Boolean) {
        if (isFirstPage) {
            logger.info("第一页外部传入，忽略")
            return
        }
        requestPage(isFirstPage = false) {
            repository.getGameEventList(gameId, cursor)
        }
    }

    fun showResult(items: List<GameEvent>, hasNext: Boolean, cursor: String) {
        this.cursor = cursor
        this.items = items
        // The first page was passed in by the caller, so paging continues at page 2
        page = 2
        // loading follows hasNext; with no next page, loadMoreEnd marks the list as complete at
        // once.
        loading = hasNext
        if (!hasNext) {
            loadMoreEnd()
        }
    }
}
