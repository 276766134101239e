/*
 * Fetches the rank navigation tabs, keeps only those whose action id RankTabConfig supports, and
 * posts them to navListLiveData. The loading state is shown in onCreate, and the fetch runs only
 * from lazyLoad; its result then moves the screen to content or error.
 */
package com.sellavo.play.ui.index.ranklist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.base.CheckViewModel
import com.sellavo.play.model.entity.rank.RankTabBean
import config.RankTabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.IndexRepository
import kotlin.streams.toList

class RankViewModel(private val repository: IndexRepository) : CheckViewModel() {
    val navListLiveData = MutableLiveData<List<RankTabBean>>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        showLoading()
    }

    override fun lazyLoad() {
        loadNavList()
    }

    private fun loadNavList() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                val response = repository.getRankNavList()

                val navList = response.result?.list
                if (navList != null) {
                    showContent()

                    // Ids are parsed with StringUtils.string2int; e.g. if the supported ids are 1
                    // and 3, tabs with ids "1" and "3" stay and "2" is dropped.
                    val filterIds = RankTabConfig.getSupportedIds()
                    val filterList = navList.stream()
                        .filter { bean -> filterIds.contains(StringUtils.string2int(bean.actionBean.id)) }
                        .toList()

                    navListLiveData.postValue(filterList)
                }

                return@withContext response
            }

            val result = response.result
            // An error or a missing result shows the error state, and no tabs are posted.
            if (response.error != null || result == null) {
                showError()
                return@launch
            }

            // An empty list has already called showContent and posted an empty tab list above;
            // this then switches to the error state.
            if (ListUtils.isEmpty(result.list)) {
                showError()
            }
        }
    }
}
