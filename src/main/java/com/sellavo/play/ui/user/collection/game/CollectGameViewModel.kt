/*
 * Backs a paged list of collected games in which rows can be selected and removed. Each fetched
 * GameInfo becomes a GameCollectItem that takes on the current selectAll and editing flags.
 * Deleting sends the chosen ids to the repository in a coroutine and, on success, posts a type 1
 * removal CollectEvent. Handling such an event drops the rows with those ids from the list.
 */
package com.sellavo.play.ui.user.collection.game

import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.PageInfo
import com.hjq.toast.ToastUtils
import event.CollectEvent
import items.GameCollectItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.CollectRepository

class CollectGameViewModel(
    val repository: CollectRepository
) : PageViewModel() {

    /**
     * These flags set up each new row in createItem and reach rows already shown only through
     * refreshSelectionState.
     */
    var selectAll: Boolean = false
    var editing: Boolean = false

    val itemCount: Int
        get() = items.list.size

    /**
     * Only selected game rows count, e.g. three game rows with two selected gives 2.
     */
    val selectedCount: Int
        get() {
            var count = 0
            items.list.forEach { item ->
                if (item is GameCollectItem && item.isSelected) count++
            }
            return count
        }

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        // Each GameInfo in the fetched page becomes one row, so a page of 20 entries yields 20
        // rows.
        requestPageInfo(refresh, { repository.fetchPage(currentCursor()) }) { pageInfo ->
            mapPageToItems(pageInfo)
        }
    }

    private fun mapPageToItems(pageInfo: PageInfo<GameInfo>) =
        pageInfo.list.map { item -> createItem(item) }

    /**
     * Rows loaded while select-all is on arrive already selected.
     */
    private fun createItem(info: GameInfo) =
        GameCollectItem(info).also {
            it.isSelected = selectAll
            it.isEditing = editing
        }

    fun deleteItem(id: Long) {
        deleteItems(mutableListOf(id))
    }

    fun deleteSelected() {
        val ids: MutableList<Long> = ArrayList()
        items.list.forEach { item ->
            if (item is GameCollectItem && item.isSelected) {
                ids.add(item.data.id)
            }
        }

        deleteItems(ids)
    }

    private fun deleteItems(ids: List<Long>) {
        tag.info("需要批量取消收藏的ids:" + JsonUtils.object2json(ids))
        // An empty id list only shows a toast and leaves both flags unchanged.
        if (ListUtils.isEmpty(ids)) {
            ToastUtils.show(R.string.collect_game_delete_empty)
            return
        }
        // Rows already shown keep their own flags until refreshSelectionState runs.
        selectAll = false
        editing = false
        viewModelScope.launch {
            // Every result shows its message; only a success broadcasts the removed ids.
            repository.requestFlow { repository.delete(*ids.toLongArray()) }.collect { result ->
                ToastUtils.show(result.msg)
                if (result.isSuccess) {
                    EventBus.getDefault().post(CollectEvent(1, ids, false))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectEvent) {
        // Only type 1 events with isAdd false change this list; additions are ignored.
        if (event.type != 1) {
            return
        }

        if (!event.isAdd) {
            filterItems { item -> isNotInRemovedIds(event, item) }
        }
    }

    /**
     * Each event id goes through toLong before the comparison, e.g. ids [5, 9] rejects rows whose
     * id is 5 or 9.
     */
    private fun isNotInRemovedIds(event: CollectEvent, item: GameCollectItem): Boolean {
        event.ids.forEach { id ->
            if (id.toLong() == item.data.id) return false
        }
        return true
    }

    /**
     * Keeps the game rows the predicate accepts; rows of other types stay. The emptied list shows
     * the empty page.
     */
    private fun filterItems(predicate: (GameCollectItem) -> Boolean) {
        items.list.removeAll { it is GameCollectItem && !predicate(it) }
        commitItems()
    }

    /**
     * Replaces every row with what transform returns for it, then redraws the list.
     */
    private fun mapItems(transform: (Any) -> Any) {
        items.list.replaceAll { transform(it) }
        notifyDataChanged()
    }

    fun refreshSelectionState() {
        mapItems { item -> applySelectionState(item) }
    }

    /**
     * The same object comes back changed in place, so replaceAll keeps every row and mapItems only
     * redraws.
     */
    private fun applySelectionState(item: Any): Any {
        if (item is GameCollectItem) {
            item.isSelected = selectAll
            item.isEditing = editing
        }
        return item
    }
}
