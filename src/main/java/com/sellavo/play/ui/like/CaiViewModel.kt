/*
 * Runs a game-comment cai action through the shared comment repository on an IO-dispatcher
 * coroutine in this ViewModel's scope, handing the caller's listener to the repository.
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

class CaiViewModel : ViewModel() {
    fun caiGameCommentAction(gameId: Long, commentId: Long, isDelete: Boolean, listener: ResponseCallback<BaseResp<CheckResult>>): Job {
        // Clearing the ViewModel cancels this coroutine, and the returned Job lets the caller
        // cancel it or wait for it sooner.
        return viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().commentRepository.caiGameCommentAction(gameId, commentId, isDelete, listener)
        }
    }
}
