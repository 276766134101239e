package com.sellavo.play.ui.user.collection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.event.SingleLiveEvent
import com.hjq.toast.ToastUtils
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import app.repository.UserRepository

/**
 * Holds screen state, all starting cleared: not loading, not empty, not refreshing, nothing
 * selected, not editing.
 */
class CollectionViewModel(private val repository: UserRepository) : LifecycleViewModel() {

    private val isLoading = MutableLiveData(false)

    private val isEmpty = MutableLiveData(false)

    private val isRefreshing = MutableLiveData(false)

    private val selectedCount = MutableLiveData(0)

    private val isEditing = MutableLiveData(false)

    private val selectAll = MutableLiveData(false)

    private val allSelected = MutableLiveData(false)

    /**
     * Carries the tab whose selected rows are to be deleted; the page on that tab owns the rows and
     * removes them.
     */
    val deleteRequest = SingleLiveEvent<Int>()

    /**
     * Pager position of the page shown: 0 is games, 1 is activities.
     */
    private var currentTab = 0

    fun selectAllData(): LiveData<Boolean> = selectAll

    fun allSelectedData(): LiveData<Boolean> = allSelected

    fun editModeData(): LiveData<Boolean> = isEditing

    fun selectedCountData(): LiveData<Int> = selectedCount

    fun setCurrentTab(position: Int) {
        currentTab = position
    }

    /**
     * Switching pages ends edit mode, so a selection never carries over to the other list.
     */
    fun onTabChanged() {
        isEditing.value = false
        clearSelection()
    }

    /**
     * Leaving edit mode also drops the selection made in it.
     */
    fun toggleEditMode(position: Int) {
        currentTab = position
        val editing = isEditing.value != true
        isEditing.value = editing
        if (!editing) clearSelection()
    }

    fun toggleSelectAll() {
        val select = selectAll.value != true
        selectAll.value = select
        allSelected.value = select
    }

    /**
     * With nothing selected only a toast is shown; otherwise the current page is asked to delete
     * its selected rows.
     */
    fun deleteSelected() {
        if ((selectedCount.value ?: 0) == 0 && selectAll.value != true) {
            ToastUtils.show(if (currentTab == 0) R.string.collect_game_delete_empty
                            else R.string.collect_action_delete_empty)
            return
        }
        deleteRequest.value = currentTab
    }

    private fun clearSelection() {
        selectAll.value = false
        allSelected.value = false
        selectedCount.value = 0
    }
}
