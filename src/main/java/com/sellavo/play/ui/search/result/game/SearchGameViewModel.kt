/*
 * Loads paged game search results for the current keyword and turns each response into list rows:
 * category rows, game rows, a like block and recommendation rows, with dividers between them.
 * limitWorldFlow tells the fragment whether the last response was of type 1. The fragment can
 * cancel the current page request, submit the keyword, and clear the list when an
 * ActivityCloseEvent arrives.
 */
package com.sellavo.play.ui.search.result.game

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.Divider
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.search.SearchAllLike
import com.sellavo.play.model.entity.search.SearchCategory
import com.sellavo.play.model.entity.search.SearchCategoryItem
import com.sellavo.play.model.entity.search.SearchGameItem
import com.sellavo.play.model.entity.search.SearchGameResult
import com.hjq.toast.ToastUtils
import app.event.ActivityCloseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.RequestUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository.SearchRepository

class SearchGameViewModel(val repository: SearchRepository) : PageViewModel() {

    /**
     * Holds the latest page request so that cancelRequest can stop it.
     */
    private var requestJob: Job? = null

    /**
     * The list's own work runs under this job, a child of the view model's scope, so it can be
     * stopped without touching the page request.
     */
    private val itemsJob: Job = SupervisorJob(viewModelScope.coroutineContext[Job])

    var keyword: String = ""
    private val limitWorldMutable = MutableStateFlow(false)
    val limitWorldFlow: StateFlow<Boolean>
        get() = limitWorldMutable

    /**
     * Passed to every category and game row; it is replaced only when a response carries keys,
     * otherwise the earlier list stays.
     */
    private var keywords = mutableListOf<String>()

    init {
        firstLoad = true
    }

    private fun resetAndReload() {
        items.list.clear()
        notifyDataChanged()
    }

    /**
     * Rows come in this order: categories plus a divider, games, the like block on page 1, then
     * recommendations.
     */
    private fun buildResultList(t: SearchGameResult): List<Any> {
        val list = mutableListOf<Any>()

        // A type 1 response yields no rows and raises the flag, so the fragment shows the limit
        // message.
        if (t.type == 1) {
            limitWorldMutable.value = true
            return list
        }
        limitWorldMutable.value = false

        // The list holds the keyword, its upper- and lower-case forms, then the server keys; an
        // all-lowercase keyword such as "abc" appears twice.
        t.keys?.let {
            keywords = mutableListOf(keyword)
            keywords.add(keyword.uppercase())
            keywords.add(keyword.lowercase())
            keywords.addAll(it)
        }
        var hasLike = false
        t.categories?.let {
            if (ListUtils.isEmpty(it)) return@let
            list.addAll(it.map { category -> toCategoryItem(category) })
            list.add(Divider())
        }
        if (!ListUtils.isEmpty(t.list)) {
            list.addAll(t.list.map { toGameItem(it) })

            if (page == 1) {
                t.likeList?.let { likeList ->
                    if (t.list.size > 10) {
                        // add likeList after the tenth item
                        list.add(10, Divider())
                        list.add(11, SearchAllLike(likeList))
                        list.add(12, Divider())
                    } else {
                        list.add(Divider())
                        list.add(SearchAllLike(likeList))
                        // Only the short case sets hasLike, so only then does a divider separate
                        // the like block from the recommendations.
                        hasLike = true
                    }
                }
            }
        }
        t.recommends?.let {
            if (ListUtils.isEmpty(it)) return@let
            if (hasLike) list.add(Divider())
            list.addAll(it.map { info -> toRecommendItem(info) })
        }
        return list
    }

    override fun requestData(isRefresh: Boolean) {
        super.requestData(isRefresh)
        // The job is kept so that onHiddenChanged in the fragment can cancel it through
        // cancelRequest.
        requestJob = requestPageInfo(isRefresh, {
            repository.getSearchGameList(keyword, page)
        }) {
            buildResultList(it)
        }
    }

    fun cancelRequest() {
        // Cancels only a request that exists and has not already been cancelled.
        if (requestJob?.isCancelled == false) {
            requestJob?.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        // Type 1 clears the items inside itemsJob. Other types cancel that job and clear the
        // items at once.
        if (event.getType() == 1) {
            RequestUtils.launch(viewModelScope, itemsJob) { resetAndReload() }
        } else {
            RequestUtils.cancel(itemsJob)
            items.list.clear()
            notifyDataChanged()
        }
    }

    private fun toCategoryItem(
        category: SearchCategory
    ): SearchCategoryItem = SearchCategoryItem(
        category,
        keywords
    )

    private fun toGameItem(
        gameInfo: GameInfo
    ): SearchGameItem = SearchGameItem(
        gameInfo,
        keywords
    )

    private fun toRecommendItem(
        gameInfo: GameInfo
    ): SearchGameItem = SearchGameItem(
        gameInfo,
        keywords
    )

    /**
     * Sends the current keyword and shows the msg of each result from the flow as a toast.
     */
    fun submitKeyword() {
        viewModelScope.launch {
            requestWithLoading {
                repository.submitKeyword(keyword)
            }.collect {
                ToastUtils.show(it.msg)
            }
        }
    }
}
