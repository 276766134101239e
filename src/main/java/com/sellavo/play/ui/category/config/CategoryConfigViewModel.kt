/*
 * Loads the category customization data on the IO dispatcher. It first gathers the games from each
 * result item's list and list2 and passes them to the app-wide AppViewModel's download status
 * dispatch. It then publishes the unwrapped result through configLiveData, or calls showError when
 * unwrapping gives null.
 */
package com.sellavo.play.ui.category.config

import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import app.common.ResponseUtils
import app.common.ViewModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.DiscoverRepository

class CategoryConfigViewModel constructor(private val repository: DiscoverRepository) :
    LifecycleViewModel() {

    val configLiveData = CategoryConfigLiveData()

    /**
     * Page number sent with the request; nothing in this class changes it from 0.
     */
    var page = 0

    override fun lazyLoad() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = repository.getCategoryCustomize(page, 0)
                val appViewModel = ViewModelUtils.get(AppViewModel::class.java)
                val games = mutableListOf<GameInfo>()
                response.result?.let { result ->
                    result.list.forEach { item ->
                        item.list?.takeIf { !ListUtils.isEmpty(it) }?.let { games.addAll(it) }
                        item.list2?.takeIf { !ListUtils.isEmpty(it) }?.let { games.addAll(it) }
                    }
                }
                // This runs even when the response has no result, in which case an empty list is
                // dispatched.
                appViewModel.dispatchDownloadStatus(games)

                ResponseUtils.unwrap(response)?.let { configLiveData.bean = it } ?: showError()
            }
        }
    }
}
