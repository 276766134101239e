/*
 * Loads the user's collected activities page by page with a cursor, tracks selection through the
 * isSelected flag on each MCActionInfo, and sends deletions to the repository. requestData fetches
 * on the IO dispatcher, then switches to Main to replace or append the items and close the refresh
 * or load-more state. Selection helpers walk items.data as MCActionInfo through
 * ListUtils.loopTransformAction.
 */
package com.sellavo.play.ui.user.collection.action

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.mycollection.MCActionInfo
import com.sellavo.play.ui.base.PageListViewModel
import com.hjq.toast.ToastUtils
import app.common.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.UserRepository

class MCActionViewModel(val repository: UserRepository) : PageListViewModel() {

    val loadComplete = MutableLiveData(false)

    /**
     * Returns the ids of selected rows in list order; an empty list means nothing is selected.
     */
    fun getSelectedIds(): ArrayList<Long> {
        val selectedItems = ArrayList<Long>()
        ListUtils.loopTransformAction(
            items.data,
            MCActionInfo::class.java
        ) { _: Int, item: MCActionInfo ->
            if (item.isSelected) {
                selectedItems.add(item.id)
            }
        }
        return selectedItems
    }

    /**
     * With no selection only a toast is shown; otherwise the cancel call runs on IO and nothing
     * here updates the list afterwards.
     */
    fun onDelete() {
        val ids = getSelectedIds()
        if (ListUtils.isEmpty(ids)) {
            ToastUtils.show(R.string.collect_action_delete_empty)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.cancelFavoriteAction(ids)
        }
    }

    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val newItems = ArrayList<Any>()
            // If the result is null, newItems stays empty, yet the list is still replaced or
            // appended and loadComplete is still posted.
            val actions = ResponseUtils.getResult(
                repository.getMyCollectionActionList(cursor)
            )
            actions?.let { actions ->
                setLoading(actions.isHasNext)
                // The cursor kept here is the one sent with the next request.
                setPageToken(actions.cursor)
                if (!ListUtils.isEmpty(actions.list)) {
                    newItems.addAll(actions.list)
                }
            }
            // Item changes and refresh/load-more callbacks run on the main thread.
            withContext(Dispatchers.Main) {
                if (isRefresh) {
                    setItems(newItems)
                    finishRefresh()
                } else {
                    addItems(newItems)
                    loadMoreFinish()
                }
                if (!isLoading) {
                    loadMoreEnd()
                }
            }
            // postValue is used because this line runs back on the IO dispatcher.
            loadComplete.postValue(true)
        }
    }

    fun selectAll() {
        ListUtils.loopTransformAction(
            items.data,
            MCActionInfo::class.java
        ) { _: Int, item: MCActionInfo ->
            item.isSelected = true
        }
    }

    fun deselectAll() {
        ListUtils.loopTransformAction(
            items.data,
            MCActionInfo::class.java
        ) { _: Int, item: MCActionInfo ->
            item.isSelected = false
        }
    }
}
