/*
 * Holds the state of a search screen: the keyword being typed, the suggestion list, the flag for
 * showing results, recent history and the discover keyword grid, all exposed for the view to
 * observe. Typing goes through search, which starts a new suggestion request in searchJob and
 * cancels the old one. Clicks and explicit searches set the keyword, clear suggestions, raise
 * searching and save the keyword into history. getSearchIndexData loads history, the index and the
 * first discover page in parallel. Until it has set searchIndex, discover pages are published but
 * not kept.
 */
package com.sellavo.play.ui.search

import app.action.ActionDispatcher
import binding.adapter.BindingAdapter
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.sellavo.play.AppViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.InterfaceBean
import com.sellavo.play.model.entity.SearchRelated
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.search.KeyWord
import com.sellavo.play.model.entity.search.Related
import com.sellavo.play.model.entity.search.SearchIndex
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.event.SingleLiveEvent
import refresh.AdapterDataRefresher
import app.repository.DatabaseRepository
import app.repository.GameRepository
import app.repository.SearchRepository
import app.repository.UserActionRepository
import thread.ThreadUtils
import app.common.ViewModelUtils

class SearchViewModel(
    val searchRepository: SearchRepository,
    val databaseRepository: DatabaseRepository,
    private val statisticsRepository: UserActionRepository,
    private val gameRepository: GameRepository
) : LifecycleViewModel() {
    /**
     * search ignores a key equal to this value. setKeyword changes it without requesting
     * suggestions, so a following search with the same text is dropped.
     */
    val keyword = MutableStateFlow("")

    /**
     * dismissSearching reads this with !!, which relies on the initial false.
     */
    val searching = MutableLiveData(false)

    // Null clears the suggestions (postRelated(null)).
    val relatedList = SingleLiveEvent<List<Related>?>()

    val hint = MutableLiveData<String>()
    val discover = SingleLiveEvent<List<List<KeyWord>>>()
    val searchIndexLive = SingleLiveEvent<SearchIndex>()
    val history = SingleLiveEvent<List<String>>()

    /**
     * Holds only the latest suggestion request, so results for an older keyword stop arriving once
     * a new one starts.
     */
    var searchJob: Job? = null
        private set

    /**
     * Stays null until getSearchIndexData receives it. applyDiscover stores pages into it and
     * falls back on it when a page is empty.
     */
    private var searchIndex: SearchIndex? = null

    /**
     * Newest first. saveSearchRecord keeps each keyword at most once.
     */
    private val historyList = mutableListOf<String>()

    var page = 0

    /**
     * Set to true by the first non-empty discover page and never set back to false here.
     */
    var discoverLoaded = false
        private set

    /**
     * Each successful result becomes one list: the first game, if present, comes first and carries
     * the game; each related title with its passthrough value follows. One game plus two titles
     * gives three entries. Failed results are skipped without clearing the current suggestions.
     */
    private fun getRelatedKeywords(key: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchRepository.getSearchRelateList(key)
                .collect(object : FlowCollector<ApiResult<SearchRelated>> {

                    override suspend fun emit(value: ApiResult<SearchRelated>) {
                        if (!value.isSuccess) return
                        val searchRelated = value.result
                        val list = arrayListOf<Related>()
                        val gameInfo = searchRelated.firstGame
                        if (gameInfo != null) {
                            ViewModelUtils.get(AppViewModel::class.java).syncDownloadInfo(gameInfo)
                            list.add(Related(key, gameInfo.title, gameInfo, null))
                        }
                        val related = searchRelated.related
                        if (!related.isNullOrEmpty()) {
                            for (i in related.indices) {
                                list.add(Related(key, related[i].title, null, related[i].passthrough))
                            }
                        }
                        postRelated(list)
                    }
                })
        }
    }

    /**
     * All three calls start at once on IO. History is published as soon as its query returns,
     * before the index and discover results are awaited.
     */
    fun getSearchIndexData() {
        viewModelScope.launch(Dispatchers.IO) {
            val searchKeywordDeferred = async {
                databaseRepository.getRecentSearchKeywords()
            }
            val searchIndexDeferred = async {
                searchRepository.getSearchIndex()
            }
            val discoverDeferred = async {
                searchRepository.getSearchDiscover(1)
            }

            // A null result is treated as no history.
            val recentKeywords = searchKeywordDeferred.await().orEmpty()
            withContext(Dispatchers.Main) {
                // Entries are appended to whatever historyList already holds rather than replacing
                // it.
                recentKeywords.forEach {
                    // The keyword is stored in the pair's first name.
                    if (!it.first.isNullOrEmpty()) {
                        historyList.add(it.first!!)
                    }
                }
                publishHistory()
            }

            val searchIndexRequest = searchIndexDeferred.await()
            // This must be assigned before applyDiscover runs, because applyDiscover stores the
            // list into searchIndex. While it is null, the list is still published but not stored.
            searchIndex = searchIndexRequest
            val discoverRequest = discoverDeferred.await()

            withContext(Dispatchers.Main) {
                applyDiscover(discoverRequest)
                // searchIndexLive is set only after the discover list has been published and a
                // short pause has passed, so observers receive the discover data first.
                delay(80)
                searchIndexLive.value = searchIndex
            }
        }
    }

    /**
     * An empty or null page shows a toast and leaves the current grid in place. Otherwise
     * applyDiscover runs off the main thread, so discover is posted rather than set.
     */
    fun refreshSearchDiscover(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val discoverRequest = searchRepository.getSearchDiscover(page)
            if (discoverRequest.isNullOrEmpty()) {
                ToastUtils.show(R.string.try_again_later)
                return@launch
            }

            applyDiscover(discoverRequest)
        }
    }

    fun recordKeyword(keyword: String) {
        searchRepository.search(keyword)
    }

    /**
     * Offline, it only shows a toast. With an action, it opens the action and leaves result mode.
     * Without one, the title becomes the keyword directly, bypassing search and its suggestion
     * request, and results are shown. In both cases the title goes into history.
     */
    fun onInterfaceClick(interfaceBean: InterfaceBean) {
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception)
            return
        }
        postRelated(null)
        val actionBean = interfaceBean.actionBean
        if (actionBean != null) {
            ActionDispatcher.openAction(actionBean)
            postSearching(false)
            recordActionClick(actionBean)
        } else {
            keyword.value = interfaceBean.title
            postSearching(true)
        }
        saveSearchRecord(interfaceBean.title)
    }

    fun setKeyword(keyword: String) {
        this.keyword.value = keyword
    }

    fun search(key: String) {
        tag.log("搜索关键字：$key")
        if (keyword.value == key) {
            tag.log("相同关键字，忽略：$key")
            return
        }
        keyword.value = key
        // Empty text hides both suggestions and results and cancels any pending suggestion
        // request.
        if (TextUtils.isEmpty(key)) {
            postRelated(null)
            postSearching(false)
            searchJob?.cancel()
            searchJob = null
        } else {
            getRelatedKeywords(key)
        }
    }

    /**
     * Every copy of the keyword is removed before it is inserted at the front. History [b, a, c]
     * with keyword a becomes [a, b, c]. The database save happens at once; observers see the new
     * list only after the delay.
     */
    private fun saveSearchRecord(keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        val iterator = historyList.iterator()
        while (iterator.hasNext()) {
            if (keyword == iterator.next()) {
                iterator.remove()
            }
        }
        databaseRepository.saveSearchKeyword(keyword)
        historyList.add(0, keyword)
        viewModelScope.launch {
            // This runs on the main thread, so publishHistory takes the setValue path.
            delay(500)
            publishHistory()
        }
    }

    // setValue on the main thread, postValue from any other thread
    private fun publishHistory() {
        if (ThreadUtils.isMainThread()) {
            history.value = historyList.toList()
        } else {
            history.postValue(historyList.toList())
        }
    }

    /**
     * A non-empty list replaces the stored one and is published. An empty or null list republishes
     * the stored list, or null while searchIndex is still null.
     */
    private fun applyDiscover(list: List<List<KeyWord>>?) {
        if (!list.isNullOrEmpty()) {
            discoverLoaded = true
            searchIndex?.discover = list
        }
        val current = if (list.isNullOrEmpty()) searchIndex?.discover else list
        if (ThreadUtils.isMainThread()) {
            discover.value = current
        } else {
            discover.postValue(current)
        }
    }

    /**
     * Memory and the database are cleared together, so the next history load stays empty.
     */
    fun clearHistory() {
        historyList.clear()
        databaseRepository.clearSearchHistory()
        publishHistory()
        ToastUtils.show(R.string.search_history_clear_success)
    }

    private fun postRelated(list: List<Related>?) {
        relatedList.postValue(list)
    }

    /**
     * Requires a connection and a non-empty keyword; otherwise it shows a toast and changes
     * nothing.
     */
    fun searchCurrentKeyword() {
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception)
            return
        }
        if (TextUtils.isEmpty(keyword.value)) {
            ToastUtils.show(R.string.search_input_empty)
            return
        }
        postRelated(null)
        postSearching(true)
        saveSearchRecord(keyword.value)
    }

    /**
     * Same steps as searchCurrentKeyword, but without the network or empty checks.
     */
    fun onGuessKeywordClick(keyword: String) {
        tag.log("点击了猜你想搜关键字：$keyword")
        this.keyword.value = keyword
        postSearching(true)
        postRelated(null)
        saveSearchRecord(this.keyword.value)
    }

    /**
     * When fromInput is true, the suggestions and the searching flag stay as they are; only the
     * keyword and history change.
     */
    fun onRelatedKeywordClick(keyword: String, fromInput: Boolean) {
        tag.log("点击了联想关键字：$keyword")
        this.keyword.value = keyword
        if (!fromInput) {
            postSearching(true)
            postRelated(null)
        }
        saveSearchRecord(this.keyword.value)
    }

    /**
     * Returns whether results were shown and are now being hidden. The flag is posted, so a second
     * call made before the post lands can also return true.
     */
    fun dismissSearching(): Boolean {
        if (searching.value!!) {
            postSearching(false)
            return true
        }
        return false
    }

    private fun postSearching(searching: Boolean) {
        this.searching.postValue(searching)
    }

    private fun recordActionClick(bean: ActionBean) {
        if (bean.type == 16) {
            statisticsRepository.unfollowUser(StringUtils.string2long(bean.id))
        } else if (bean.type == 1) {
            statisticsRepository.unblockUser(StringUtils.string2long(bean.id))
        }
    }

    /**
     * A null adapter does nothing. Position 1 refreshes the data asynchronously in viewModelScope
     * and notifies the adapter in the callback. Any other value refreshes synchronously and
     * notifies at once.
     */
    fun refreshAdapter(adapter: BindingAdapter<*, *>?, progressBarPosition: Int) {
        if (adapter == null) return
        if (progressBarPosition == 1) {
            AdapterDataRefresher.refreshAsync(viewModelScope, adapter.data) { notifyAdapter(adapter) }
        } else {
            AdapterDataRefresher.refresh(adapter.data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun notifyAdapter(adapter: BindingAdapter<*, *>) {
        adapter.notifyDataSetChanged()
    }
}
