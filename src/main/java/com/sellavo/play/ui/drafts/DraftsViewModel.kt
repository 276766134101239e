/*
 * Loads comment drafts from the database repository, wraps each in an ItemDraftBean and manages
 * their selection. Selection lives on the beans themselves, so counting and bulk changes walk
 * items.list and skip any other item type. Deletion first drops the selected beans from that list
 * and refreshes the adapter, then posts to selectMode and removes the records from the database on
 * TaskRunner.
 */
package com.sellavo.play.ui.drafts

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.TaskRunner
import app.repository.DatabaseRepository
import app.ui.items.ItemListAdapter
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.drafts.ItemDraftBean
import com.sellavo.play.ui.accessrecord.SelectionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftsViewModel constructor(private val databaseRepository: DatabaseRepository) :
    ListViewModel() {

    val selectMode = MutableLiveData(false)

    override fun isRefreshEnabled(): Boolean =
        false

    /**
     * The query runs on the IO dispatcher and its result is handled back in viewModelScope; a null
     * or empty result shows the empty state instead of items.
     */
    override fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            //获取草稿内容
            val drafts = withContext(Dispatchers.IO) {
                databaseRepository.getCommentDrafts(0)
            }
            if (ListUtils.isEmpty(drafts)) {
                showEmpty()
            } else {
                val result = ArrayList<Any>()
                for (draft in drafts!!) {
                    result.add(ItemDraftBean(draft))
                }
                setItems(result)
            }
        }
    }

    override fun isLoadMoreEnabled(): Boolean =
        false

    fun getSelectedCount(): Int {
        val items = items.list
        var count = 0
        for (`object` in items) {
            if (`object` is ItemDraftBean) {
                if (`object`.isSelected) {
                    count++
                }
            }
        }
        return count
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelected(listAdapter: ItemListAdapter) {
        val items = items.list
        val selectedItems: MutableList<ItemDraftBean> = ArrayList()
        for (`object` in items) {
            if (`object` is ItemDraftBean) {
                if (`object`.isSelected) {
                    selectedItems.add(`object`)
                }
            }
        }
        // The in-memory list and the adapter are updated before the background database delete, so
        // the rows disappear at once.
        items.removeAll(selectedItems)
        listAdapter.notifyDataSetChanged()
        // LiveData notifies observers on every assignment, so the activity's observer runs after
        // each deletion even though the value stays true.
        selectMode.value = true
        TaskRunner.execute { deleteFromDatabase(selectedItems) }
    }

    fun setSelectionType(selectedNumType: SelectionMode) {
        val items = items.list
        // Only ALL and NONE change flags; any other mode leaves selections as they are.
        if (selectedNumType == SelectionMode.ALL || selectedNumType == SelectionMode.NONE) {
            val selected = selectedNumType == SelectionMode.ALL
            for (`object` in items) {
                if (`object` is ItemDraftBean) {
                    `object`.isSelected = selected
                }
            }
        }
    }

    private fun deleteFromDatabase(deleteList: List<ItemDraftBean>) {
        databaseRepository.deleteDraftRecords(deleteList)
    }
}
