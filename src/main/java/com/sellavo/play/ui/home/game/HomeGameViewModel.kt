/*
 * Pages through home games for one gameId and deletes single entries. requestData fetches on the
 * IO dispatcher with the inherited cursor and passes the response to showData. The block given to
 * showData fills listItems, and on refresh it first adds a count row (ItemGameHintBean holding
 * totalNum) ahead of the games.
 */
package com.sellavo.play.ui.home.game

import androidx.lifecycle.viewModelScope
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.home.user.ItemGameHintBean
import com.sellavo.play.ui.base.PageListViewModel2
import app.common.getData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callback.ResponseCallback
import app.repository.UserRepository

class HomeGameViewModel constructor(
    private val userRepository: UserRepository
) : PageListViewModel2() {

    /**
     * Read on every page request, so set it before the first requestData.
     */
    var gameId: Long = 0L

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = userRepository.getHomeGame(gameId, cursor)
            showData(refresh, resp, false) {
                val data = resp.getData()
                // Null data or an empty page adds nothing, so an empty first page gets no count
                // row either.
                if (data != null && !data.list.isEmpty()) {
                    if (refresh) {
                        listItems.add(ItemGameHintBean(data.totalNum))
                    }
                    listItems.addAll(data.list)
                }
            }
        }
    }

    fun deleteGame(id: Long, action: ResponseCallback<BaseResp<Any?>>) {
        // viewModelScope launches on the main thread, so action is called there once the IO delete
        // returns.
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                userRepository.deleteHomeGame(id)
            }
            action.call(resp)
        }
    }

}
