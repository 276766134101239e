/*
 * Loads pages of system messages for the selected category on the IO dispatcher and feeds them
 * into the inherited list state. On refresh it also rebuilds the category list, keeps the earlier
 * selection, and stores categories and unread counts in AppCacheHolder. Paging follows cursor: "0"
 * means the first page, and each response supplies the next one. Marking a message read and
 * deleting one run as separate coroutines that report back through the readDone and deletedItem
 * LiveData.
 */
package com.sellavo.play.ui.message.system

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.message.ItemSystemBean
import com.sellavo.play.model.entity.message.MsgNav
import com.hjq.toast.ToastUtils
import app.common.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.message3.AppCacheHolder
import app.repository.MessageRepository

class SystemViewModel(
    private val messageRepository: MessageRepository
) : ListViewModel() {

    /**
     * Null until the first refresh with categories picks one; while null, requests are sent with
     * category id 0.
     */
    var selectedNav: MsgNav? = null

    /**
     * "0" marks the first page for isFirstPage; it is reset on refresh and replaced by the cursor
     * each response returns.
     */
    var cursor: String = "0"

    var hasNext = false

    /**
     * 通知已删除的消息
     */
    val deletedItem = MutableLiveData<ItemSystemBean?>(null)

    /**
     * 通知刷新完成
     */
    val refreshDone = MutableLiveData<Boolean>()

    /**
     * 通知已读请求完成
     */
    val readDone = MutableLiveData(false)
    override fun requestData(refresh: Boolean) {
        if (refresh) {
            // Resetting here makes the request below fetch the first page again.
            cursor = "0"
        }
        viewModelScope.launch {
            val data = ArrayList<ItemSystemBean>()
            val response = withContext(Dispatchers.IO) {
                // Both a missing selection and the "All" entry (id 0) request with id 0.
                val navId = selectedNav?.id?.toLong() ?: 0L
                val result = messageRepository.getSystemMsgItems(navId, cursor)
                val systemList = ResponseUtils.getData(result)
                if (systemList != null) {
                    if (refresh) {
                        val navList = systemList.navList
                        if (!ListUtils.isEmpty(navList)) {
                            // 多个分类时在首位插入“全部”
                            if (navList.size > 1) {
                                val allNav = MsgNav(true, ResUtils.getString(R.string.message_system_all),
                                    R.mipmap.msg_all_selected, R.mipmap.msg_all_unselect)
                                allNav.id = 0
                                navList.add(0, allNav)
                            }
                            // Flags are cleared, then only the entry whose id matches the previous
                            // selection is re-marked; if none matches, no entry ends up selected.
                            for (nav in navList) {
                                nav.isSelected = false
                            }
                            if (selectedNav != null) {
                                for (nav in navList) {
                                    if (nav.id == selectedNav!!.id) {
                                        nav.isSelected = true
                                        break
                                    }
                                }
                            } else {
                                // On the first load this takes the first entry, which is "All"
                                // whenever there is more than one category.
                                selectedNav = navList[0]
                                selectedNav!!.isSelected = true
                            }
                            AppCacheHolder.instance.saveNavs(navList)
                        }
                    }
                    val list = systemList.list
                    setLoading(systemList.isHasNext)
                    // A null cursor falls back to "0", which makes isFirstPage true again.
                    cursor = systemList.cursor ?: "0"
                    if (!ListUtils.isEmpty(list)) {
                        data.addAll(list)
                    }
                    if (!ListUtils.isEmpty(systemList.navList)) {
                        AppCacheHolder.instance.updateNumInfo(systemList.messageNumInfo, true)
                    }
                }
                return@withContext result
            }
            // The cursor may already hold the value from this response here. A failure on a later
            // page does not show the error view and appends the empty data instead.
            if (isFirstPage() && (response.error != null || response.result == null)) {
                showError()
            } else {
                if (refresh) {
                    setItems(data)
                    finishRefresh()
                    refreshDone.postValue(true)
                } else {
                    addItems(data)
                    loadMoreFinish()
                }
                // The loading flag was set above from isHasNext; when it is false, paging is
                // marked as ended.
                if (!isLoading) {
                    loadMoreEnd()
                }
            }
        }
    }

    /**
     * 该消息已读
     */
    fun haveReadSystemMsg(view: View, position: Int, bean: ItemSystemBean) {
        // Already-read messages send no request.
        if (bean.isRead) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = messageRepository.haveReadSystemMsg(position, bean.msgType)
            if (result.isSuccess) {
                // Checked again after the request so that a bean already marked read is not
                // counted down a second time.
                if (!bean.isRead) {
                    bean.isRead = true
                    AppCacheHolder.instance.decreaseUnread(bean.msgType)
                }
            }
            // Posted whether or not the request succeeded, so observers learn that it finished.
            readDone.postValue(true)
        }
    }

    override fun isFirstPage(): Boolean = "0" == cursor

    /**
     * 删除系统通知
     */
    fun deleteSystemMsg(bean: ItemSystemBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val baseResp = messageRepository.deleteSystemMsg(bean.id.toInt())
            // Code 13004 is handled like success: the server message is shown and the bean is
            // posted for removal.
            if (baseResp.isSuccess || baseResp.code == 13004) {
                ToastUtils.show(baseResp.msg)
                deletedItem.postValue(bean)
            }
        }
    }
}
