/*
 * Backs a paged list of game messages, loading pages from MessageRepository by cursor and selected
 * nav filter and feeding them to the inherited ListViewModel list methods. A refresh resets the
 * cursor to "0", rebuilds the nav list and stores it in AppCacheHolder. The cursor also serves as
 * the first-page marker that decides whether a failure shows the error view. Read, delete and
 * receive-switch calls run on the IO dispatcher and report through readDone, deleteItem or a
 * callback.
 */
package com.sellavo.play.ui.message.game

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import app.common.ResponseUtils
import app.message3.AppCacheHolder
import app.repository.MessageRepository
import com.sellavo.play.R
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.message.ItemGameBean
import com.sellavo.play.model.entity.message.MsgNav
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameViewModel(private val messageRepository: MessageRepository) : ListViewModel() {

    /**
     * "0" means the first page; a null cursor from the server also resets it to "0".
     */
    var cursor = "0"
    var selectedNav: MsgNav? = null

    val deleteItem = MutableLiveData<ItemGameBean?>(null)
    val requestDone = MutableLiveData(false)

    val refreshDone = MutableLiveData<Boolean>()
    val readDone = MutableLiveData(false)

    var hasMore = false

    override fun requestData(refresh: Boolean) {
        if (refresh) cursor = "0"
        viewModelScope.launch {
            val data = arrayListOf<ItemGameBean>()
            val response = withContext(Dispatchers.IO) {
                // With no nav selected the id is 0, the same id given to the synthetic "all"
                // entry.
                val navId = selectedNav?.id?.toLong() ?: 0L
                val response = messageRepository.getGameMsgItems(navId, cursor)
                val info = ResponseUtils.getData(response)
                if (info != null) {
                    if (refresh) updateNavList(info.navList)
                    val list = info.list
                    // The server's has-next flag goes to setLoading; after the page is applied,
                    // loadMoreEnd runs when isLoading is false.
                    setLoading(info.isHasNext)
                    cursor = if (info.cursor == null) "0" else info.cursor
                    if (!ListUtils.isEmpty(list)) data.addAll(list)
                    if (!ListUtils.isEmpty(info.navList)) {
                        AppCacheHolder.getInstance().updateMessageNum(info.messageNumInfo, true)
                    }
                }
                response
            }
            // Only a failed first page shows the error view; a failed later page falls through and
            // appends an empty list.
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
                if (!isLoading) loadMoreEnd()
                requestDone.postValue(true)
            }
        }
    }

    /**
     * For [A, B] the result is [All(id 0), A, B]; a single nav gets no "all" entry. Selection is
     * cleared, then restored by matching id, or the first entry is selected when nothing was
     * chosen. The list is cached even when empty.
     */
    private fun updateNavList(navList: MutableList<MsgNav>) {
        if (!ListUtils.isEmpty(navList)) {
            if (navList.size > 1) {
                val nav = MsgNav(true, ResUtils.getString(R.string.message_game_all), R.mipmap.msg_all_selected, R.mipmap.msg_all_unselect)
                val icons = arrayListOf<String>()
                for (n in navList) icons.add(n.icon)
                nav.icons = icons
                nav.id = 0
                navList.add(0, nav)
            }
            for (n in navList) {
                n.isSelected = false
            }
            if (selectedNav != null) {
                for (n in navList) {
                    if (n.id == selectedNav!!.id) {
                        n.isSelected = true
                        break
                    }
                }
            } else {
                selectedNav = navList[0]
                selectedNav?.isSelected = true
            }
        }
        AppCacheHolder.getInstance().setNavList(navList)
    }

    fun haveReadGameMsg(view: View, position: Int, bean: ItemGameBean) {
        // Already-read beans skip the request; the flag is checked again after the response
        // because the bean may have been marked in the meantime.
        if (bean.isRead) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = messageRepository.haveReadGameMsg(position, bean.gameId)
            if (response.isSuccess) {
                if (!bean.isRead) {
                    bean.isRead = true
                    AppCacheHolder.getInstance().markGameMsgRead(bean.gameId)
                }
                readDone.postValue(true)
            }
        }
    }

    override fun isFirstPage(): Boolean = "0" == cursor

    fun deleteGameMsg(bean: ItemGameBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the server message is shown and the bean is posted so the observer can
            // remove it.
            val response = messageRepository.deleteGameMsg(bean.id.toInt())
            if (response.isSuccess) {
                ToastUtils.show(response.msg)
                deleteItem.postValue(bean)
            }
        }
    }

    fun setGameMsgSwitch(bean: ItemGameBean, action: ResponseCallback<Boolean>) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                // Sends 1 to start receiving when currently off, else 0; the local flag flips only
                // after success, and the callback gets the new state.
                messageRepository.setGameMsgSwitchStatus(bean.gameId, if (!bean.isReceive) 1 else 0)
            }
            if (response.isSuccess) {
                ToastUtils.show(response.msg)
                bean.isReceive = !bean.isReceive
                action.call(bean.isReceive)
            }
        }

    }

}
