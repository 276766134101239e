/*
 * Fetches paged interaction messages of type 3 from MessageRepository on the IO dispatcher and
 * feeds them into ListViewModel's list state. A string cursor, reset to "0" on refresh, advances
 * with each non-empty page, and isLoading carries that page's has-next flag. Each response also
 * updates AppCacheHolder's nav list and message counts. Deleting an item and marking one read go
 * through the same repository.
 */
package com.sellavo.play.ui.message.interaction.attention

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

class MsgAttentionViewModel(
	private val messageRepository: MessageRepository,
) : ListViewModel() {
	var flagged = false
	var cursor: String = "0"
		private set
	val requestDone = MutableLiveData(false)

	override fun requestData(refresh: Boolean) {
		// Without a login nothing is requested and the list state stays unchanged.
		if (!UserManager.getInstance().isLogin) return

		if (refresh) cursor = "0"

		viewModelScope.launch {
			val list = mutableListOf<Any>()
			val resp = withContext(Dispatchers.IO) {
				messageRepository.getInteractionMsgList(
					3,
					cursor
				).also { appendPage(it.result, list) }
			}
			resp.result?.let { result ->
				result.navList?.let { navList ->
					if (refresh) AppCacheHolder.getInstance().updateNavList(navList)
					AppCacheHolder.getInstance().updateMessageNumInfo(result.messageNumInfo, true)
				}
			}

			// The cache updates above run even when the response carries an error.
			if (resp.error != null) {
				loadMoreEnd()
				showError()
				return@launch
			}

			if (refresh && ListUtils.isEmpty(list)) {
				loadMoreEnd()
				showEmpty()
				return@launch
			}

			if (refresh) {
				setItems(list)
				finishRefresh()
			} else {
				addItems(list)
				loadMoreFinish()
			}
			// isLoading holds the last page's has-next flag, and false stops further load-more.
			if (!isLoading) loadMoreEnd()

			requestDone.postValue(true)
		}
	}

	private fun appendPage(info: PageInfo<ItemInteractionMsgBean>?, outList: MutableList<Any>) {
		// An empty or null page leaves cursor and isLoading as they were.
		if (info == null || ListUtils.isEmpty(info.list)) return
		outList.addAll(info.list)
		isLoading = info.isHasNext
		cursor = info.cursor ?: "0"
	}

	fun deleteItem(id: Int, callback: ResponseCallback<BaseResp<Any>>) {
		viewModelScope.launch {
			val resp = withContext(Dispatchers.IO) {
				messageRepository.deleteInteractionItem(id, 3)
			}
			callback.call(resp)
		}
	}

	fun markInteractionMsgRead(view: View, bean: ItemInteractionMsgBean) {
		if (bean.isRead) return
		viewModelScope.launch(Dispatchers.IO) {
			val resp = messageRepository.haveReadInteractionMsg(3, bean.id.toInt())
			// isRead is checked again because it may have changed while the request ran.
			if (resp.isSuccess && !bean.isRead) {
				bean.isRead = true
				AppCacheHolder.getInstance().updateUnreadCount(2)
			}
		}
	}
}
