/*
 * Drives a paged subscription list for one tab and supports selecting entries in it. requestData
 * fetches a page on IO and records two values from the response: its hasNext flag, which is stored
 * in isLoading, and the next cursor. It also passes the page's beans through a shared AppViewModel
 * for download status. Back on the main thread, it replaces the list on refresh or appends to it
 * otherwise, and ends load-more once no further page exists. onPrepareLoad resets pageKey and
 * cursor to "0" so that a fresh load starts from the first page. getSelectedIds and
 * applySelectionType read and set the selected flag on ItemSubscribeBean entries in the current
 * list.
 */
package com.sellavo.play.ui.mygame.subscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.mygame.ItemSubscribeBean
import com.sellavo.play.ui.accessrecord.SelectionMode
import com.sellavo.play.ui.base.PageListViewModel
import app.common.ResponseUtils
import app.common.ViewModelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GameRepository

class SubscribeTabViewModel(private val gameRepository: GameRepository) : PageListViewModel() {

    /**
     * Set true after each successful page and never set back to false by this class.
     */
    val requestSuccess = MutableLiveData(false)
    // The tab this page lists, set by its fragment; apart from the base list's page counter.
    var tabPos = 0

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            val newItems = mutableListOf<Any>()
            val resp = withContext(Dispatchers.IO) {
                // The page number sent is tabPos + 1, together with the cursor kept from the
                // previous response.
                gameRepository.getSubscribeList(tabPos + 1, cursor).also {
                    val subscribeData = ResponseUtils.getResult(it)
                    if (subscribeData != null) {
                        isLoading = subscribeData.isHasNext
                        updateCursor(subscribeData.cursor)
                        addSubscribeGameItems(subscribeData.list, newItems)
                    }
                }
            }
            // The cursor has already been updated by this point, even on paths that end in
            // showError.
            if (resp.error != null || resp.result == null) {
                showError()
                return@launch
            }
            // With refresh the page replaces all items; otherwise it is appended. For example, a
            // second page of 10 items after a first page of 20 gives 30 items.
            if (refresh) {
                setItems(newItems)
                finishRefresh()
            } else {
                addItems(newItems)
                loadMoreFinish()
            }
            if (!isLoading) {
                loadMoreEnd()
            }
            requestSuccess.value = true
        }
    }

    private suspend fun addSubscribeGameItems(
        list: List<ItemSubscribeBean>,
        items: MutableList<Any>
    ) {
        // An empty page adds nothing, so newItems stays empty and setItems or addItems receives an
        // empty list.
        if (ListUtils.isEmpty(list)) {
            return
        }
        val model = ViewModelUtils.get(AppViewModel::class.java)
        // Download status is dispatched for the whole page before its beans are added to the
        // items.
        model.dispatchDownloadStatus(list)
        items.addAll(list)
    }

    override fun onPrepareLoad() {
        pageKey = "0"
        cursor = "0"
    }

    fun getSelectedIds(): ArrayList<Long> {
        val selectedIds = ArrayList<Long>()
        // Only ItemSubscribeBean entries reach the callback, and the index argument is unused.
        ListUtils.loopTransformAction(items.data, ItemSubscribeBean::class.java) { integer, subscribeObjectBean ->
            if (subscribeObjectBean.isSelected()) {
                selectedIds.add(subscribeObjectBean.getId())
            }
        }
        return selectedIds
    }

    /**
     *
     *
     * 按选择类型选择
     *
     * @param selectedNumType [SelectionMode]
     */
    fun applySelectionType(selectedNumType: SelectionMode) {
        val list = items.data
        // Modes other than ALL and NONE leave every selection unchanged; entries that are not
        // ItemSubscribeBean are skipped in all cases.
        if (selectedNumType == SelectionMode.ALL || selectedNumType == SelectionMode.NONE) {
            val selectAll = selectedNumType == SelectionMode.ALL
            for (obj in list) {
                if (obj is ItemSubscribeBean) {
                    obj.isSelected = selectAll
                }
            }
        }
    }
}
