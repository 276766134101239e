/*
 * Pages through collected activities from CollectRepository and wraps each one in a
 * SelectableActionItem that takes the current editMode and selectAll flags. New pages pick the
 * flags up at load time, while updateItemFlags pushes changed flags onto rows already loaded.
 * Deletion sends ids to the repository in a coroutine and hands the result flow to
 * DeleteResultCollector, which calls filterItems on success to drop those rows. CollectEvent is
 * received through EventBus on the main thread.
 */
package com.sellavo.play.ui.user.collection.action

import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.collection.ActionInfo
import com.hjq.toast.ToastUtils
import actionitem.SelectableActionItem
import event.CollectEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.CollectRepository
import java.util.stream.Collectors

class CollectActionViewModel(
    val repository: CollectRepository
) : PageViewModel() {

    /**
     * Changing this alone does not touch loaded rows; call updateItemFlags afterwards.
     */
    var editMode = false // 是否为编辑模式

    var selectAll = false // 是否全选

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        // Each fetched entry becomes a selectable row that already carries the current flags.
        requestPageInfo(refresh, { repository.requestCollectedActions(currentCursor()) }, {
            it.list.stream().map { item -> SelectableActionItem(item).also { s -> s.setEditMode(editMode); s.setChecked(selectAll) } }
                .collect(Collectors.toList())
        })
    }

    fun getItemCount() : Int {
        // Counts every row, including rows that are not SelectableActionItem.
        return items.list.size
    }

    fun deleteItem(id: Long) {
        // A single id takes the same path as a batch delete.
        deleteItems(mutableListOf(id))
    }

    fun deleteSelected() {
        val toDelete = mutableListOf<Long>()
        for (item in items.list) {
            // Only checked action rows give an id, read from their ActionInfo.
            if (item is SelectableActionItem && item.isChecked()) {
                toDelete.add((item.data() as ActionInfo).id)
            }
        }
        deleteItems(toDelete)
    }

    private fun deleteItems(toDelete: MutableList<Long>) {
        // With nothing checked, a toast is shown and no request is sent.
        if (ListUtils.isEmpty(toDelete)) {
            ToastUtils.show(R.string.collect_action_delete_empty)
            return
        } else {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            viewModelScope.launch {
                repository.requestFlow {
                    return@requestFlow repository.deleteCollectedActions(*toDelete.toLongArray())
                }.collect(DeleteResultCollector(toDelete, this@CollectActionViewModel))
            }
        }
    }

    /**
     * Keeps the action rows the predicate accepts; rows of other types stay. The emptied list shows
     * the empty page.
     */
    fun filterItems(predicate: (SelectableActionItem) -> Boolean) {
        items.list.removeAll { it is SelectableActionItem && !predicate(it) }
        commitItems()
    }

    /**
     * Replaces every row with what transform returns for it, then redraws the list.
     */
    private fun mapItems(transform: (Any) -> Any) {
        // The list is changed in place, and notifyDataChanged afterwards redraws it.
        items.list.replaceAll { transform(it) }
        notifyDataChanged()
    }

    fun updateItemFlags() {
        mapItems {
            if (it is SelectableActionItem) {
                it.setEditMode(editMode)
                it.setChecked(selectAll)
            }
            // The same object is returned after mutation, so the rows keep their identity.
            it
        }
    }

    fun countSelected(): Int {
        var count = 0
        for (item in items.list) {
            // Only checked action rows are counted; other row types are ignored.
            if (item is SelectableActionItem && item.isChecked()) {
                count += 1
            }
        }
        return count
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectEvent) {
        // Only events whose type is 2 are matched; other types do nothing.
        when (event.type()) {
            2 -> {
                val ids = event.ids()
                for (id in ids) {
                }
            }
        }
    }
}
