/*
 * Pages through a user's dynamic entries and turns each one into a comment or reply list item,
 * with pull-to-refresh turned off. requestData fetches 10 entries at a time on the IO dispatcher.
 * It stores the paging keys and hasNext flag, then builds the items. It then replaces or appends
 * the list, or shows the error or empty state. setType and setUserId both feed the query, so they
 * must be called before the first request.
 */
package com.sellavo.play.ui.home.dynamic

import androidx.lifecycle.viewModelScope
import app.common.ViewModelUtils
import app.event.DynamicCountEvent
import app.repository.CommentRepository
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.home.user.HomeDynamicPageInfo
import com.sellavo.play.model.entity.home.user.ItemCommentInfo
import com.sellavo.play.model.entity.home.user.ItemReplyInfo
import com.sellavo.play.ui.base.PageListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DynamicPageViewModel(
        private val commentRepository: CommentRepository
) : PageListViewModel() {

    private var userId: Long = 0

    private var type: Int = 0

    override fun isRefreshEnabled(): Boolean =
        false

    private suspend fun addItems(resp: HomeDynamicPageInfo, list: MutableList<Any>) {
        val pageItems = resp.list
        val pageGames = ArrayList<GameInfo>()
        if (!ListUtils.isEmpty(pageItems)) {
            for (dynamic in pageItems) {
                dynamic.homeUserId = userId
                // Any other dynamicType, including null, becomes a reply item.
                if ("game_comment" == dynamic.dynamicType) {
                    list.add(ItemCommentInfo(dynamic))
                } else {
                    list.add(ItemReplyInfo(dynamic))
                }
                if (dynamic.gameInfo != null) {
                    pageGames.add(dynamic.gameInfo)
                }
            }
        }
        // This runs even for an empty page, and then passes an empty game list.
        ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(pageGames)
        setPageKeys(resp.lastId, resp.cursor)

        // Only the first page of the default type reports the dynamic count
        if (type == 0 && isFirstPage) EventBus.getDefault().post(DynamicCountEvent(userId, resp.numBean))
    }

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            var resp: BaseResp<HomeDynamicPageInfo>
            val list: MutableList<Any> = ArrayList()
            // Item conversion and the count event run on the IO dispatcher. Only the list updates
            // below run back on the launching context.
            withContext(Dispatchers.IO) {
                resp = requestPage()
                val pageInfo: HomeDynamicPageInfo? = resp.result
                if (pageInfo != null) {
                    setPageToken(pageInfo.cursor)
                    setLoading(pageInfo.isHasNext)
                    addItems(pageInfo, list)
                }
            }

            // On load-more the same failure falls through instead, and an empty list is appended.
            if (refresh && (resp.error != null || resp.result == null)) {
                showError()
                return@launch
            }
            // When refresh is true, the check above has already ruled out a null result.
            if (refresh && ListUtils.isEmpty(resp.result.list)) {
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
            // isLoading holds the hasNext flag stored during the request, so reaching the last
            // page ends load-more.
            if (!isLoading) loadMoreEnd()
        }
    }

    private suspend fun requestPage(): BaseResp<HomeDynamicPageInfo> {
        // The page size is fixed at 10, and cursor comes from the inherited paging state.
        return commentRepository.getDynamicHomeList(type, cursor, 10, userId)
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }
}
