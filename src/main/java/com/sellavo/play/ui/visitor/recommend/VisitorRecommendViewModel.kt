/*
 * Loads the recommended-game list as a single page. requestData fetches on the IO dispatcher, then
 * switches to Main to update the items and the refresh or load-more state of the ListViewModel
 * base. Load more is disabled, and every successful load ends the list.
 */
package com.sellavo.play.ui.visitor.recommend

import androidx.lifecycle.viewModelScope
import app.common.ResponseUtils
import app.repository.IndexRepository
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.index.recommend.RecommendGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitorRecommendViewModel(private val indexRepository: IndexRepository) : ListViewModel() {

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var result = mutableListOf<RecommendGame>()
            val recommendResp = indexRepository.getIndexRecommend()
            // A null data or recommend field leaves result empty, so a successful response with no
            // games clears the list on refresh.
            ResponseUtils.getData(recommendResp)?.recommend?.let { result.addAll(it) }

            withContext(Dispatchers.Main) {
                // Errors are read from the response, not from result. An empty list shows the
                // error view; otherwise the existing items stay and only the matching refresh or
                // load-more indicator stops.
                if (recommendResp.error != null) {
                    if (ListUtils.isEmpty(items.list)) {
                        showError()
                    } else if (refresh) {
                        finishRefresh()
                    } else {
                        loadMoreFinish()
                    }
                    return@withContext
                }
                //刷新操作
                if (refresh) {
                    setItems(result)
                    finishRefresh()
                } else {
                    addItems(result)
                    loadMoreFinish()
                }
                // Reached only on success, this marks that no further pages exist, in line with
                // isLoadMoreEnabled returning false.
                loadMoreEnd()
            }
        }
    }
}
