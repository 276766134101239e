package com.sellavo.play.ui.game.detail.info.history

import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import javax.inject.Inject
import app.repository.GameRepository

class HistoryItemViewModel @Inject constructor(
    val repository: GameRepository
) : PageViewModel() {

    var gameId: Long = 0L

    override fun isPageable(): Boolean {
        return false
    }

    /**
     * The first page always arrives through showResult, so only later pages reach the repository.
     */
    override fun request(isFirstPage: Boolean) {
        if (isFirstPage) {
            logger.info("第一页外部传入，忽略")
            return
        }
        requestPage(isFirstPage = false) {
            repository.getGameUpdateLogs(gameId, cursor)
        }
    }

    /**
     * cursor must be the one returned with these items, so the next request continues right after
     * them.
     */
    fun showResult(items: List<GameHistory>, hasNext: Boolean, cursor: String) {
        this.cursor = cursor
        this.items = items
        loading = hasNext
        if (!hasNext) {
            loadMoreEnd()
        }
    }
}
