/*
 * Loads firm search results for the current keyword page by page and turns them into list rows. A
 * result that has games becomes a SearchFirmFirstInfo row; the others are added as plain rows. On
 * a login-state change, it either clears every follow flag locally or has the app-wide
 * AppViewModel sync the flags for all firm rows, then redraws the list.
 */
package com.sellavo.play.ui.search.result.firm

import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.IFirmAttentionStatus
import com.sellavo.play.model.entity.SearchFirmFirstInfo
import com.sellavo.play.model.entity.SearchFirmInfo
import com.sellavo.play.ui.base.PageListViewModel2
import app.common.ResponseUtils
import app.common.ViewModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.SearchRepository

class SearchFirmViewModel(
    val repository: SearchRepository
) : PageListViewModel2() {
    init {
        firstLoad = true
    }

    var keyword = ""

    override fun requestData(refresh: Boolean) {
        // Fetches on the IO dispatcher; a refresh replaces the items and any other page is
        // appended.
        viewModelScope.launch(Dispatchers.IO) {
            val resp = repository.getSearchFirmList(keyword, page)
            showData(refresh, resp, true) {
                val result = ResponseUtils.getData(resp)
                if (result != null && !ListUtils.isEmpty(result.list)) {
                    val list: MutableList<Any> = ArrayList()
                    for (info in result.list) {
                        if (info.games != null) {
                            // This is true only when no rows are shown yet and the response held
                            // exactly one firm, for example a first load that returns a single
                            // match.
                            var isHasTwoLines = items.list.size == 0 && result.list.size == 1
                            list.add(SearchFirmFirstInfo(info, isHasTwoLines))
                        } else {
                            list.add(info)
                        }
                    }
                    if (refresh) setItems(list)
                    else addItems(list)
                }
            }
        }
    }

    override fun onLoginStatusChanged(status: Int) {
        val list = items.list
        if (ListUtils.isEmpty(list)) return
        // Status 2 clears the follow flags without a request; any other status re-syncs them from
        // AppViewModel.
        if (status == 2) {
            for (o in list) {
                if (o is IFirmAttentionStatus) o.setAttentionStatus(false)
            }
            notifyDataChanged()
        } else {
            // Collects the firm info from both row types, unwrapping first-row items.
            val firmInfos = mutableListOf<Any>()
            for (o in list) {
                when (o) {
                    is SearchFirmFirstInfo -> firmInfos.add(o.searchFirmInfo)
                    is SearchFirmInfo -> firmInfos.add(o)
                }
            }
            // The sync runs off the main thread, and the redraw is posted back to Main after it
            // returns.
            viewModelScope.launch(Dispatchers.IO) {
                val model = ViewModelUtils.get(AppViewModel::class.java)
                model.syncFirmAttentionStatus(firmInfos)
                withContext(Dispatchers.Main) {
                    notifyDataChanged()
                }
            }
        }
    }
}
