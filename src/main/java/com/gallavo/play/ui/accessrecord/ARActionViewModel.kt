/*
 * Builds the list of visited dynamic records. It reads access records of type 3 from the database,
 * fetches the matching action info from the server in one call, and produces a flat list in which
 * date headers are followed by that date's items. requestData shows that list and groups the same
 * item objects by date in actionsByDate, so counts and select-all only work after a load.
 * deleteSelected removes the selected items and any emptied date headers from both the list and
 * the map, updates the screen, then deletes the records from the database in the background.
 */
package com.gallavo.play.ui.accessrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.accessrecord.ItemActionBean
import com.sellavo.play.model.entity.accessrecord.ItemDateBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.collection.ActionInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.CommonRepository
import app.repository.DatabaseRepository
import app.http.TaskRunner

// 动态记录控制器
class ARActionViewModel(private val databaseRepository: DatabaseRepository,
                        private val commonRepository: CommonRepository) : ListViewModel() {

    /**
     * Keyed by the formatTime4 date string. It holds the same ItemActionBean instances as the
     * displayed list, so selection flags changed here show up in the list.
     */
    private val actionsByDate = mutableMapOf<String, MutableList<ItemActionBean>>() // 动态记录列表
    /**
     * Reset at the start of each requestData and set when the server response carries an error.
     */
    private var hasRequestError = false

    // 动态请求
    private suspend fun getActionList(): List<Any> {
        val result = ArrayList<Any>()
        // 3 为动态类型的访问记录
        val accessRecordList = databaseRepository.getAccessRecord(3)
        if (ListUtils.isEmpty(accessRecordList)) {
            return result
        }

        val actionIdList = ArrayList<Long>()
        for (accessRecord in accessRecordList!!) {
            actionIdList.add(accessRecord.id)
        }

        // All ids go in a single request rather than one call per record.
        val response: BaseResp<List<ActionInfo>?>? = commonRepository.getActionInfoByIds(actionIdList)
        if (response?.error != null) {
            hasRequestError = true
        }
        var actionList: List<ActionInfo>? = null
        if (response != null && response.isSuccess()) {
            actionList = response.result
        }

        // Output follows the server's order. Records whose id is not returned are dropped, and
        // each action pairs with its first matching record only.
        val itemActionBeanList = ArrayList<ItemActionBean>()
        if (!ListUtils.isEmpty(actionList)) {
            for (actionInfo in actionList!!) {
                for (accessRecord in accessRecordList) {
                    if (accessRecord.id == actionInfo.id) {
                        itemActionBeanList.add(ItemActionBean(accessRecord, actionInfo))
                        break
                    }
                }
            }
        }

        var timeTemp = ""
        // A date header is added only when the date differs from the previous item, so grouping
        // assumes items with the same date are adjacent.
        for (actionBean in itemActionBeanList) {
            // This uses the same formatter as the keys in requestData, so header text matches the
            // map keys that deleteSelected compares against.
            val time = TimeUtils.formatTime4(actionBean.accessRecord.time)
            if (timeTemp != time) {
                result.add(ItemDateBean(time))
                timeTemp = time
            }
            result.add(actionBean)
        }
        return result
    }

    // 删除动态记录
    fun deleteSelected() {
        val actionList = items.list

        val itemActionList = ArrayList<ItemActionBean>()
        for (item in actionList) {
            if (item is ItemActionBean && item.isSelected) {
                itemActionList.add(item)
            }
        }
        actionList.removeAll(itemActionList)//移除

        val pendingDeleteList = mutableListOf<String>() //定义一个删除的日期

        // Every date group drops the deleted items, and dates whose group becomes empty are
        // collected for removal.
        for ((date, itemAction) in actionsByDate) {
            itemAction.removeAll(itemActionList)
            if (itemAction.isEmpty()) {
                pendingDeleteList.add(date)
            }
        }

        // 删除事件组
        for (it in pendingDeleteList) {
            actionsByDate.remove(it)
        }

        val itemDeleteList = mutableListOf<Any>()
        for (it in pendingDeleteList) {
            for (item in actionList) {// 将需要删除的全部都记录了下来
                // A header is removed only when its date group emptied. For example, deleting one
                // of two items dated on the same day keeps that day's header.
                if (item is ItemDateBean && item.content == it) {
                    itemDeleteList.add(item)
                }
            }
        }

        actionList.removeAll(itemDeleteList) //移除所有

        notifyDataChanged()//刷新
        ToastUtils.show(ResUtils.getString(R.string.delete_success))//提示

        if (ListUtils.isEmpty(actionList)) { // 检查从当前actionList所有数据的状态，如果没有就显示数据为空
            showEmpty()
        }

        // Listeners are told as soon as the screen is updated. The database deletion below runs
        // afterwards and is not awaited.
        deleteFinished.value = true //发出删除已经完成的通知
        TaskRunner.async {
            databaseRepository.deleteActionRecords(itemActionList)//从数据库删除数据
        }
    }

    /**
     * 动态记录共计
     */
    fun getActionCount(): Int {
        var count = 0
        for (itemActionBeanList in actionsByDate.values) {
            if (!ListUtils.isEmpty(itemActionBeanList)) {
                count += itemActionBeanList.size
            }
        }
        return count
    }

    /**
     * 选中数量
     */
    fun getSelectedCount(): Int {
        var count = 0
        for (itemActionBeanList in actionsByDate.values) {
            if (!ListUtils.isEmpty(itemActionBeanList)) {
                for (actionBean in itemActionBeanList) {
                    if (actionBean.isSelected) count++
                }
            }
        }
        return count
    }

    /**
     * 全选&反选
     */
    fun setAllSelected(select: Int) {
        // The branches are checked in order. A value of 0 clears every selection, and a value
        // equal to the total selects all. Any other value changes nothing: with 5 records, 5
        // selects all but 3 does nothing. With no records, 0 matches first.
        when (select) {
            0 -> {
                for (itemActionBeanList in actionsByDate.values) {
                    if (!ListUtils.isEmpty(itemActionBeanList)) {
                        for (actionBean in itemActionBeanList) {
                            actionBean.isSelected = false
                        }
                    }
                }
            }
            getActionCount() -> {
                for (itemActionBeanList in actionsByDate.values) {
                    if (!ListUtils.isEmpty(itemActionBeanList)) {
                        for (actionBean in itemActionBeanList) {
                            actionBean.isSelected = true
                        }
                    }
                }
            }
        }
    }

    val deleteFinished = MutableLiveData<Boolean>(false)

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val result = ArrayList<Any>()
            hasRequestError = false
            // The database read and network call run on the IO dispatcher. The map below is then
            // filled back on the main thread.
            withContext(Dispatchers.IO) {
                result.addAll(getActionList())
            }
            // Regrouped on the main thread at each load, so dates gone since the last load leave.
            actionsByDate.clear()
            // The map is filled before the error check, so it reflects whatever was loaded even
            // when an error is shown.
            result.forEach {
                if (it is ItemActionBean) {
                    actionsByDate.getOrPut(TimeUtils.formatTime4(it.accessRecord.time)) { mutableListOf() }.add(it)
                }
            }
            // An error takes priority over an empty result.
            if (hasRequestError) {
                showError()
                return@launch
            }
            if (result.isEmpty()) {
                showEmpty()
                return@launch
            }
            setItems(result)
        }
    }

}
