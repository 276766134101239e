/*
 * Pages the update-history list for a dialog that supplies its first page through showResult.
 * Later pages are fetched from the repository with the cursor stored there.
 */
package com.sellavo.play.ui.game.detail.info.history

import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import javax.inject.Inject
import app.repository.GameRepository

class HistoryItemViewModel @Inject constructor(
    val repository: GameRepository
) : PageViewModel() {

    var gameId: Long = 0L

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun requestData(isFirstPage: Boolean) {
        // First-page requests are skipped because that page is already shown.
        if (isFirstPage) {
            tag.info("第一页外部传入，忽略")
            return
        }
        requestPage(isFirstLoad = false) {
            repository.getGameUpdateLogs(gameId, currentCursor())
        }
    }

    fun showResult(items: List<GameHistory>, hasNext: Boolean, cursor: String) {
        updateCursor(cursor)
        setItems(items)
        // Load-more ends when hasNext is false.
        setLoading(hasNext)
        if (!hasNext) {
            loadMoreEnd()
        }
    }
}
