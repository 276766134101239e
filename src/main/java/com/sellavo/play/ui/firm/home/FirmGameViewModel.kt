/*
 * Loads a firm's head info, then a page of its games, building a list of optional head info, a
 * sort bar, an Empty placeholder and the games. requestData and loadInitialData call each other
 * through homeInfo, so the head request runs only while it is null. After a login or download
 * change, the status of every item in the same list is brought up to date.
 */
package com.sellavo.play.ui.firm.home

import androidx.lifecycle.viewModelScope
import app.common.ResponseUtils
import common.ViewModels
import app.lifecycle.event.SingleLiveEvent
import net.NetManager
import app.repository.FirmRepository
import com.sellavo.play.AppViewModel
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import com.sellavo.play.model.entity.home.firm.SortBarBean
import com.sellavo.play.ui.base.PageListViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirmGameViewModel(private val firmRepository: FirmRepository)
    : PageListViewModel2() {

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    var firmId = 0L

    var homeInfo: FirmHomeInfo? = null
    var gameIndex = 0
    val loadingState = SingleLiveEvent<Boolean>()
    var totalNum = ""
    var sortType = 1

    override fun requestData(refresh: Boolean) {
        // Without head info, the head is loaded first; loadInitialData calls back here with
        // refresh = true once the info is present and not empty.
        val info = homeInfo ?: return loadInitialData()
        if (!info.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val resp = firmRepository.getUnderGames(firmId, page, sortType)
                showData(refresh, resp, false) {
                    val list = items.list
                    if (refresh) {
                        if (!homeInfo!!.isGone()) list.add(homeInfo)
                        list.add(SortBarBean())
                        // Index of the sort bar: if the list is empty on entry, it is 1 when the
                        // head info is added and 0 when the head is gone.
                        gameIndex = list.size - 1
                        list.add(Empty())
                    }
                    val pageInfo = ResponseUtils.getPageInfo(resp)
                    pageInfo?.let {
                        totalNum = pageInfo.totalNum
                        if (pageInfo.list.isNotEmpty()) list.addAll(pageInfo.list)
                    }
                }
                loadingState.postValue(true)
            }
            return
        }

        // Head info marked empty goes back through loadInitialData, which keeps it and shows the
        // empty state.
        loadInitialData()
    }

    /**
     * Loads the head info the games are laid out around, then the games; a firm whose head info
     * is missing or marked empty shows the empty state instead.
     */
    private fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Head info that is present but empty is not fetched again.
            val info = homeInfo ?: ResponseUtils.getData(firmRepository.getFirmInfo(firmId))
            homeInfo = info
            withContext(Dispatchers.Main) {
                if (info == null || info.isEmpty()) {
                    finishRefresh()
                    showEmpty()
                } else {
                    requestData(true)
                }
            }
        }
    }

    override fun onLoginStatusChanged(status: Int) {
        if (status == 2) {
            NetManager.syncUserStatus(items.list)
            notifyDataChanged()
        } else {
            // Any status other than 2 goes through syncGameStatus, which updates download states
            // off the main thread.
            syncGameStatus()
        }
    }

    fun syncGameStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Download states come from the AppViewModel obtained through ViewModels and are
            // applied to the current list before the main-thread refresh.
            val model = ViewModels.get(AppViewModel::class.java)
            val list = items.list
            model.dispatchDownloadStatus(list)
            withContext(Dispatchers.Main) {
                notifyDataChanged()
            }
        }
    }

    companion object
}
