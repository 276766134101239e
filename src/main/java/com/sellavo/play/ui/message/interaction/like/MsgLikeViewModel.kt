/*
 * Loads pages of interaction messages of type 2 into a paged list, using the cursor returned with
 * each page to request the next one. requestData fetches on the IO dispatcher and lets appendPage
 * fill a temporary list and update cursor and isLoading; the result then selects an error, empty,
 * refresh or load-more state. Nav data and message counts from each response go into
 * AppCacheHolder. Deleting and marking read call the repository with the same type 2.
 */
package com.sellavo.play.ui.message.interaction.like

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.message3.AppCacheHolder
import callback.ResponseCallback
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.MessageRepository
import user.UserManager

class MsgLikeViewModel(private val messageRepository: MessageRepository) : ListViewModel() {
    /**
     * "0" requests the first page; each page with items replaces it with the next cursor.
     */
    var cursor = "0"
        private set
    var refreshPending = false

    private fun appendPage(info: PageInfo<ItemInteractionMsgBean>?, items: MutableList<Any>) {
        // A null or empty page leaves cursor and isLoading unchanged, so a later load-more reuses
        // the same cursor.
        info ?: return
        if (ListUtils.isEmpty(info.list)) return
        items.addAll(info.list)
        isLoading = info.isHasNext
        // A last page with no cursor gives isLoading false and cursor "0".
        cursor = info.cursor ?: "0"
    }

    override fun requestData(isRefresh: Boolean) {
        if (!UserManager.instance.isLogin) return
        if (isRefresh) cursor = "0"
        viewModelScope.launch {
            val mutableList = mutableListOf<Any>()
            val response = withContext(Dispatchers.IO) {
                // The cursor is read when this IO block runs, after any refresh reset.
                messageRepository.getInteractionMsgList(2, cursor).also {
                    appendPage(it.result, mutableList)
                }
            }
            response.result?.apply {
                navList?.let {
                    if (isRefresh) {
                        AppCacheHolder.instance.setNavList(it)
                    }
                    // Counts are stored only when navList is present; the nav list itself is
                    // stored only on refresh.
                    AppCacheHolder.instance.setMessageNumInfo(messageNumInfo, true)
                }
            }
            // 获取异常
            if (response.error != null) {
                loadMoreEnd()
                showError()
                return@launch
            }
            // 刷新请求内容为空
            if (isRefresh && ListUtils.isEmpty(mutableList)) {
                loadMoreEnd()
                showEmpty()
                return@launch
            }
            if (isRefresh) {
                setItems(mutableList)
                finishRefresh()
            } else {
                addItems(mutableList)
                loadMoreFinish()
            }
            // Once a page reports no next page, load-more is ended after the items are shown.
            if (!isLoading) loadMoreEnd()
            requestDone.value = true
        }
    }

    fun deleteItem(id: Int, action: ResponseCallback<BaseResp<Any>>) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                messageRepository.deleteInteractionItem(id, 2)
            }
            action.call(response)
        }
    }

    fun haveReadInteractionMsg(view: View, bean: ItemInteractionMsgBean) {
        if (bean.isRead) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = messageRepository.haveReadInteractionMsg(2, bean.id.toInt())
            if (response.isSuccess) {
                // Rechecked after the call so a bean already marked read does not lower the count
                // twice.
                if (!bean.isRead) {
                    bean.isRead = true
                    AppCacheHolder.instance.decreaseMessageNum(1)
                }
            }
        }
    }

    /**
     * Set true only after a request that succeeds without error or an empty refresh, and never
     * reset here.
     */
    val requestDone = MutableLiveData(false)
}
