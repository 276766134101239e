/*
 * Holds the recent-game list and a filter-visibility flag, both exposed as read-only state flows.
 * Loading starts in lazyLoad, which shows loading and calls refresh. When online, refresh sends
 * the stored record ids to the game repository, caches the returned game info by id, passes the
 * returned ids to the database repository, and then re-queries. When offline, it re-queries right
 * away. The query puts the first record ahead of the play records, attaches cached game info, and
 * publishes the list.
 */
package com.sellavo.play.ui.index.recent

import androidx.lifecycle.viewModelScope
import app.history.GameRecord
import app.repository.DatabaseRepository
import app.repository.GameRepository
import app.repository.PopcornRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.GameInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.EventBus

class RecentViewModel(
    val databaseRepository: DatabaseRepository,
    private val gameRepository: GameRepository,
    val popcornRepository: PopcornRepository
) : LifecycleViewModel() {

    /**
     * Starts hidden. toggleFilter flips it and showFilter forces it true.
     */
    private val filterVisibleState = MutableStateFlow(false)
    private val recordsState = MutableStateFlow<List<GameRecord>>(mutableListOf())
    val records: StateFlow<List<GameRecord>> = recordsState

    val filterVisible: StateFlow<Boolean> = filterVisibleState

    fun refresh() {
        viewModelScope.launch {
            if (NetUtils.isConnected()) {
                onPlayRecordFilter()
            } else {
                queryRecords()
            }
        }
    }

    /**
     * Filled only from successful filter results and never cleared in this class, so entries from
     * earlier refreshes are still attached by later queries.
     */
    private val gameInfoMap = mutableMapOf<Long, GameInfo>()

    private suspend fun onPlayRecordFilter() {
        val recordList = databaseRepository.getGameRecords()
        val ids = recordList.orEmpty().map { it.id }
        // A null or empty record list skips the network call and only queries local records.
        if (ListUtils.isEmpty(ids)) {
            queryRecords()
        } else {
            tag.debug("需要过滤的ids:" + ListUtils.longListToStr(ids))
            // queryRecords runs after every emitted result, failed ones included. A successful
            // result with a null list leaves the cache and database untouched.
            gameRepository.filterPlayRecord(ids.toMutableList()).collect { result ->
                if (result.isSuccess) {
                    result.result?.list?.apply {
                        forEach {
                            gameInfoMap[it.id] = it
                        }
                        val resultIds = this.map { it.id }
                        tag.debug("过滤结果的ids:" + ListUtils.longListToStr(resultIds))
                        databaseRepository.filterPlayRecord(resultIds)
                    }
                }
                queryRecords()
            }
        }
    }

    private suspend fun queryRecords() {
        // Example: first record id 5 and play records 5, 7 give [5, 7]. With no first record, an
        // empty list is emitted even if play records exist.
        flow {
            val records = mutableListOf<GameRecord>()

            val first = databaseRepository.getFirstGameRecord()
            val playRecords = databaseRepository.getPlayRecords()
            if (first != null) {
                records.add(first)
                playRecords.orEmpty().forEach {
                    if (it.id != first.id) {
                        records.add(it)
                    }
                }
                records.forEach {
                    it.gameInfo = gameInfoMap[it.id]
                }
            }
            emit(records)
        }.flowOn(Dispatchers.IO)
            .catch {
                tag.warn("接口请求异常：${it.message}")
                ToastUtils.debugShow("接口异常：${it.message}")
                showContent()
            }.collect {
                // A list equal to the current value does not re-notify collectors, because
                // StateFlow compares values by equality.
                recordsState.value = it
                showContent()
            }

    }

    fun toggleFilter() {
        filterVisibleState.value = !filterVisibleState.value
    }

    fun deleteRecord(id: Long) {
        // The published list is not re-queried here. A RecentGamePlaceholder event is posted after
        // the delete instead.
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.deletePlayRecord(id)

            EventBus.getDefault().post(RecentGamePlaceholder())
        }
    }

    fun getRewardPopcorn(id: Long) {
        viewModelScope.launch {
            // The returned value, if any, is discarded.
            popcornRepository.getRewardPopcorn(id)
        }
    }

    fun onUpdateRecord(record: GameRecord) {
        // The stored record changes, but the published list is not refreshed.
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.updateGameRecord(record)
        }
    }

    fun showFilter() {
        filterVisibleState.value = true
    }

    /**
     * showContent is called later by queryRecords on both success and error, which ends this
     * loading state.
     */
    override fun lazyLoad() {
        showLoading()
        refresh()
    }

}
