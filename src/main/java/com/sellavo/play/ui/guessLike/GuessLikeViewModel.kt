/*
 * Loads guessed games page by page from UserRepository on the IO dispatcher and passes each
 * response to showData, which adds non-empty lists to the shared items. The first page also
 * publishes its banner image.
 */
package com.sellavo.play.ui.guessLike

import androidx.lifecycle.viewModelScope
import com.sellavo.play.ui.base.PageListViewModel2
import app.common.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.event.SingleLiveEvent
import app.repository.UserRepository

/**
 * 猜你喜欢 游戏列表
 *
 */
class GuessLikeViewModel(val repository: UserRepository) : PageListViewModel2() {

    val bannerLiveData = SingleLiveEvent<String?>()
    override fun requestData(refresh: Boolean) {
        viewModelScope.launch (Dispatchers.IO){
            val flow = repository.getGuessGames(page)
            val response = flow
            // Only a successful page 1 updates the banner, on Main because LiveData values are set
            // on the main thread. For page 2 the banner stays as it was.
            if (response.isSuccess && page==1 ){
                withContext(Dispatchers.Main){
                    bannerLiveData.value=response.result.banner
                }
            }
            showData(refresh, response, true) {
                val data = ResponseUtils.getData(response) ?: return@showData
                if (data.list.isNotEmpty()) {
                    addItems(data.list)
                }
            }
        }
    }
}
