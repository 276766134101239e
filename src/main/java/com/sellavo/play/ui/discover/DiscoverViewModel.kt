/*
 * Loads the discover index as one unpaged list. Each request collects the repository flow into a
 * ResultCollector, which builds the items and updates pageIndexes.
 */
package com.sellavo.play.ui.discover

import androidx.lifecycle.viewModelScope
import app.repository.DiscoverRepository
import com.sellavo.play.arch.items.ListViewModel
import kotlinx.coroutines.launch

class DiscoverViewModel(
    val repository: DiscoverRepository
) : ListViewModel() {

    // 各卡片在本地分页时的页码，按卡片标题存储，默认从第0页显示
    internal val pageIndexes = mutableMapOf<String, Int>()

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * isRefresh is not read, so a refresh and the first load run the same fetch.
     */
    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            repository
                .getDiscoverIndex()
                .collect(ResultCollector(this@DiscoverViewModel))
        }
    }
}
