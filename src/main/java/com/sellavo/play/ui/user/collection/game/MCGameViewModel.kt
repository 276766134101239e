/*
 * Loads the user's collected games page by page from UserRepository into the paged list that
 * PageListViewModel holds, and keeps a selection flag on each MCGameInfo row. A page is fetched on
 * the IO dispatcher with the current cursor, then the rows are handed over on Main, either
 * replacing the list on refresh or being appended on load-more. The select and unselect helpers,
 * the id collector and delete all work on that same loaded list, so a selection only covers rows
 * already fetched.
 */
package com.sellavo.play.ui.user.collection.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.mycollection.MCGameInfo
import com.sellavo.play.ui.base.PageListViewModel
import com.hjq.toast.ToastUtils
import common.getDataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.UserRepository

class MCGameViewModel(val repository: UserRepository) : PageListViewModel() {

    /**
     * Starts false; requestData sets it to true after each page has been handed to the list.
     */
    val loading = MutableLiveData(false)

    /**
     * Walks the loaded rows as MCGameInfo and gathers the ids of the selected ones in list order;
     * the result is empty when nothing is selected.
     */
    fun getSelectedGameIds(): ArrayList<Long> {
        val ids = arrayListOf<Long>()
        ListUtils.loopTransformAction(getItems().getData(), MCGameInfo::class.java) { _, info ->
            if (info.isSelected) {
                ids.add(info.id)
            }
        }
        return ids
    }

    fun delete() {
        val ids = getSelectedGameIds()
        // With no selection a toast is shown and the repository is never called.
        if (ListUtils.isEmpty(ids)) {
            ToastUtils.show(R.string.collect_game_delete_empty)
            return
        }
        // Only the repository call runs here; the loaded rows and their selection flags are left
        // as they are.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCollectGames(ids)
        }
    }

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<Any>()
            val nextPageToken = cursor
            val response = repository.getCollectGameList(nextPageToken)
            val page = response.getDataOrNull()
            // A null page leaves list empty, so a refresh clears the rows and a load-more appends
            // none, while the loading flag and page token keep their earlier values.
            if (page != null) {
                setLoading(page.isHasNext)
                setPageToken(page.getCursor())
                if (!ListUtils.isEmpty(page.list)) {
                    list.addAll(page.list)
                }
            }
            withContext(Dispatchers.Main) {
                if (refresh) {
                    setItems(list)
                    finishRefresh()
                } else {
                    addItems(list)
                    loadMoreFinish()
                }
                // setLoading(page.isHasNext) above feeds this check, so a page reporting no next
                // page ends load-more.
                if (!isLoading()) {
                    loadMoreEnd()
                }
            }
            // still on the IO dispatcher here, so post the value
            loading.postValue(true)
        }
    }

    /**
     * Only the flags change; this method itself triggers no redraw of the rows.
     */
    fun selectAll() {
        ListUtils.loopTransformAction(getItems().getData(), MCGameInfo::class.java) { _, info ->
            info.isSelected = true
        }
    }

    fun unselectAll() {
        ListUtils.loopTransformAction(getItems().getData(), MCGameInfo::class.java) { _, info ->
            info.isSelected = false
        }
    }
}
