/*
 * Pages through the current user's comments from CommentRepository and feeds them into
 * PageListViewModel's list. Each page is fetched on the IO dispatcher and applied on Main, a
 * refresh replacing the rows and a load-more appending them. Edit goes to CommentChecker with the
 * game and comment ids, and delete asks the repository in the background to remove the comment.
 */
package com.sellavo.play.ui.user.comment

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.comment.MyComment
import com.sellavo.play.ui.base.PageListViewModel
import com.sellavo.play.ui.game.comment.CommentChecker
import common.getDataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.CommentRepository
import app.repository.RepositoryProvider

class MyCommentViewModel(val repository: CommentRepository) : PageListViewModel() {

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<Any>()
            val nextPageToken = cursor
            val response = repository.getMyCommentList(nextPageToken)
            val page = response.getDataOrNull()
            // Without a page nothing is added, so a refresh empties the list and the loading flag
            // and token stay as they were.
            if (page != null) {
                setLoading(page.isHasNext)
                setPageToken(page.cursor)
                if (!ListUtils.isEmpty(page.list)) {
                    list.addAll(page.list)
                }
            }
            withContext(Dispatchers.Main) {
                if (refresh) {
                    setItems(list)
                    finishRefresh()
                } else {
                    addItems(list)
                    loadMoreFinish()
                }
                // The flag was set from page.isHasNext above, so the last page stops further
                // loading.
                if (!isLoading()) {
                    loadMoreEnd()
                }
            }
        }
    }

    fun deleteComment(item: MyComment) {
        // The request carries the comment's fid and id; this method does not remove the row from
        // the loaded list.
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().commentRepository
                .deleteGameComment(item.fid, item.id)
        }
    }

    fun openGameComment(item: MyComment) {
        CommentChecker().checkAndSkip(item.gameInfo.id, item.id)
    }
}
