/*
 * Builds the access-record game list. It reads stored records, fetches game info for their ids,
 * and turns the result into a flat list of date headers and game items. The same games are also
 * kept in a per-day map that drives counting, select-all and deletion. requestData must fill that
 * map before the selection methods or deleteSelected give meaningful results, and deleteSelected
 * keeps the flat list and the map in step.
 */
package com.sellavo.play.ui.accessrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.TaskRunner
import app.repository.CommonRepository
import app.repository.DatabaseRepository
import app.repository.GameRepository
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.base.LoginStatusChangeViewModel
import com.sellavo.play.model.entity.accessrecord.ItemDateBean
import com.sellavo.play.model.entity.accessrecord.ItemGameBean
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ARGameViewModel(
        private val repository: CommonRepository,
        private val databaseRepository: DatabaseRepository,
        private val gameRepository: GameRepository
) : LoginStatusChangeViewModel() {

    /**
     * Reset at the start of each request and set inside loadGames on the IO dispatcher; it is read
     * only after withContext returns, so the check sees the final value.
     */
    private var hasLoadError = false

    /**
     * Set to true by deleteSelected after a deletion; its setter is private to this class.
     */
    var refreshLiveData = MutableLiveData(false)
        private set

    /**
     * Insertion-ordered map from formatted day to that day's games, using the same formatTime4 key
     * as the headers.
     */
    private val itemsByDate: MutableMap<String, MutableList<ItemGameBean>> = LinkedHashMap()

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            hasLoadError = false
            val items = mutableListOf<Any>()
            withContext(Dispatchers.IO) {
                items.addAll(loadGames())
            }
            itemsByDate.clear()
            items.forEach {
                if (it is ItemGameBean) {
                    // Rebuilt from scratch on every request, so stale selections and groups from a
                    // previous load do not survive.
                    itemsByDate.getOrPut(TimeUtils.formatTime4(it.getAccessRecord().time)) { mutableListOf() }.add(it)
                }
            }
            when {
                // An error takes priority, so a partial list returned alongside an error is not
                // shown.
                hasLoadError -> showError()
                items.isEmpty() -> showEmpty()
                else -> setItems(items)
            }
        }
    }

    private suspend fun loadGames(): MutableList<Any> {
        val list = mutableListOf<Any>()
        val records = databaseRepository.getAccessRecord(1)
        // With no stored records, no game request is made and the empty list leads to showEmpty.
        if (records == null || ListUtils.isEmpty(records)) return list
        val itemGames = mutableListOf<ItemGameBean>()
        val ids = mutableListOf<Long>().apply { records.forEach { add(it.id) } }
        // A result can carry both an error and a list; the error is flagged, but any list is still
        // processed.
        val result = gameRepository.getGameInfoListWithDefaults(ids)
        if (result.error != null) hasLoadError = true
        val gameInfoList = result.result?.list
        if (!ListUtils.isEmpty(gameInfoList)) {
            gameInfoList!!.forEach {
                // Lists with more than three tags are cut to the first two: five tags clear
                // indices 2 to 4, leaving two, while exactly three tags stay untouched.
                if (!ListUtils.isEmpty(it.tags) && it.getTags().size > 3) {
                    it.getTags().subList(2, it.getTags().size).clear()
                }
                // Output order follows gameInfoList rather than records, and a game with no
                // matching record id is dropped.
                for (record in records) {
                    if (record.id == it.id) {
                        itemGames.add(ItemGameBean(record, it))
                        break
                    }
                }
            }
        }
        // Insert a date header before each run of records from the same day
        var last = ""
        // A header is added only when the day changes, so days A, A, B give [A, g1, g2, B, g3]; a
        // day that reappears after another gets a second header.
        itemGames.forEach {
            val date = TimeUtils.formatTime4(it.getAccessRecord().time)
            if (last != date) {
                list.add(ItemDateBean(date))
                last = date
            }
            list.add(it)
        }
        return list
    }

    fun getItemCount(): Int {
        var count = 0
        itemsByDate.values.forEach {
            if (!ListUtils.isEmpty(it)) count += it.size
        }
        return count
    }

    fun getSelectedCount(): Int {
        var count = 0
        itemsByDate.values.forEach {
            if (!ListUtils.isEmpty(it)) {
                it.forEach { gameBean ->
                    if (gameBean.isSelected) {
                        count++
                    }
                }
            }
        }
        return count
    }

    /**
     * Only 0 and the full item count have an effect, clearing or setting every selection; any
     * other count leaves the selections unchanged.
     */
    fun toggleSelectAll(selectCount: Int) {
        when (selectCount) {
            0 -> {
                itemsByDate.values.forEach {
                    if (!ListUtils.isEmpty(it)) {
                        it.forEach { obj ->
                            obj.isSelected = false
                        }
                    }
                }
            }
            getItemCount() -> {
                itemsByDate.values.forEach {
                    if (!ListUtils.isEmpty(it)) {
                        it.forEach { obj ->
                            obj.isSelected = true
                        }
                    }
                }
            }
        }
    }

    fun deleteSelected() {
        // Edits the base class's item list in place, then refreshes it with notifyDataChanged.
        val temp = items.list
        val deleteList = mutableListOf<ItemGameBean>()
        temp.forEach {
            if (it is ItemGameBean && it.isSelected) deleteList.add(it)
        }
        temp.removeAll(deleteList)
        val dateMarks = mutableListOf<String>()
        // Empty days are collected first and removed after the loop, because removing keys while
        // iterating the map would fail.
        itemsByDate.forEach {
            it.value.removeAll(deleteList)
            if (it.value.isEmpty()) dateMarks.add(it.key)
        }
        dateMarks.forEach { itemsByDate.remove(it) }
        val dates = mutableListOf<Any>()
        // Drops the header of each day whose games were all deleted, so no header is left without
        // items.
        dateMarks.forEach { mark ->
            temp.forEach {
                if (it is ItemDateBean && it.content.equals(mark)) {
                    dates.add(it)
                }
            }
        }
        temp.removeAll(dates)
        notifyDataChanged()
        ToastUtils.show(ResUtils.getString(R.string.delete_success))
        // Checked after the headers are removed, so a list holding only orphaned headers still
        // counts as empty.
        if (ListUtils.isEmpty(temp)) showEmpty()
        refreshLiveData.value = true
        // Database deletion is handed to TaskRunner last, after the in-memory lists and the toast
        // are already updated.
        TaskRunner.execute { databaseRepository.deleteGameRecords(deleteList) }
    }
}
