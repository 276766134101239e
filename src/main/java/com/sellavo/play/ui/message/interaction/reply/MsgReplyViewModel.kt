/*
 * Loads the signed-in user's interaction replies page by page from MessageRepository, using a
 * server cursor. It feeds them into the ListViewModel list states: items, refresh, load-more,
 * empty and error. Each request runs the repository call on the IO dispatcher, then, back in
 * viewModelScope, updates the shared AppCacheHolder navigation list and message counts before
 * choosing which list state to show. Deleting and read-marking also go through the repository with
 * type 1, and a successful read-mark lowers the cached unread count.
 */
package com.sellavo.play.ui.message.interaction.reply

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.message3.AppCacheHolder
import app.repository.MessageRepository
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserManager
import callback.ResponseCallback

class MsgReplyViewModel(
    private val messageRepository: MessageRepository
) : ListViewModel() {

    var completedLiveData = MutableLiveData(false)
        private set

    var loaded: Boolean = false

    var cursor = "0"
        private set

    /**
     * A null or empty page is skipped, so neither the loading flag nor the cursor changes;
     * otherwise hasNext decides whether more can load, and a missing cursor falls back to "0".
     */
    private fun appendPage(info: PageInfo<ItemInteractionMsgBean>?, items: MutableList<Any>) {
        if (null == info || ListUtils.isEmpty(info.list)) return
        items.addAll(info.list)
        setLoading(info.isHasNext)
        cursor = info.cursor ?: "0"
    }

    override fun requestData(refresh: Boolean) {
        if (!UserManager.get().isLogin) return
        if (refresh) {
            // A refresh restarts from the first page; load-more keeps the cursor left by the last
            // appendPage.
            cursor = "0"
        }
        viewModelScope.launch {
            val items: MutableList<Any> = ArrayList()
            val response = withContext(Dispatchers.IO) {
                messageRepository.getInteractionMsgList(1, cursor)
                    .also { appendPage(it.result, items) }
            }
            response.result?.apply {
                navList?.let {
                    // The nav list is replaced only on refresh, but counts are updated whenever
                    // navList is present, even if an error follows.
                    if (refresh) AppCacheHolder.get().navList = it
                    AppCacheHolder.get().updateMessageNum(messageNumInfo, true)
                }
            }
            if (response.error != null) {
                loadMoreEnd()
                showError()
                return@launch
            }
            if (refresh && ListUtils.isEmpty(items)) {
                loadMoreEnd()
                showEmpty()
                return@launch
            }
            if (refresh) {
                setItems(items)
                finishRefresh()
            } else {
                addItems(items)
                loadMoreFinish()
            }
            // Closes load-more once the loading flag says no next page remains.
            if (!isLoading) loadMoreEnd()
            completedLiveData.value = true
        }
    }

    /**
     * 删除消息
     */
    fun deleteItem(id: Int, action: ResponseCallback<BaseResp<Any>>) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                messageRepository.deleteInteractionItem(id, 1)
            }
            action.call(response)
        }
    }

    /**
     * 将互动消息标记为已读
     */
    fun haveReadInteractionMsg(view: View, bean: ItemInteractionMsgBean) {
        if (bean.isRead) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = messageRepository.haveReadInteractionMsg(1, bean.id.toInt())
            // Rechecked after the request, since isRead may have been set while it ran.
            if (response.isSuccess && !bean.isRead) {
                bean.isRead = true
                AppCacheHolder.get().reduceUnreadCount(0)
            }
        }
    }
}
