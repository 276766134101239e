/*
 * Starts like actions on game comments and on replies, each on an IO-dispatcher coroutine in this
 * ViewModel's scope. Each action hands its ids, its isDelete flag and the caller's listener to the
 * shared comment repository unchanged.
 */
package com.sellavo.play.ui.like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.comment.edit.CheckResult
import callback.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.RepositoryProvider

class LikeViewModel : ViewModel() {
    fun likeGameCommentAction(gameId: Long, commentId: Long, isDelete: Boolean, listener: ResponseCallback<BaseResp<CheckResult>>): Job {
        // The repository singleton is looked up inside the coroutine, so that lookup also runs on
        // the IO dispatcher. Clearing the ViewModel cancels the launched Job.
        return viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().commentRepository.likeGameCommentAction(gameId, commentId, isDelete, listener)
        }
    }


    /**
     * Works like the comment action, but calls the repository's reply variant, passing commentId
     * along under that name.
     */
    fun likeGameReplyAction(gameId: Long, commentId: Long, isDelete: Boolean, listener: ResponseCallback<BaseResp<CheckResult>>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().commentRepository.likeGameReplyAction(gameId, commentId, isDelete, listener)
        }
    }
}
