/*
 * Deletes a game comment or a reply through the comment repository, each in a coroutine in
 * viewModelScope on Dispatchers.IO. The launch Job is discarded, so callers cannot await or cancel
 * a deletion or learn whether it succeeded.
 */
package com.sellavo.play.view.comment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvvm.BaseViewModel2
import app.repository.RepositoryProvider

class CommentViewModel : BaseViewModel2() {

    fun deleteGameComment(articleId: Long, commentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getCommentRepository()
                    .deleteGameComment(articleId, commentId)
        }
    }

    /**
     * Takes the same two ids as deleteGameComment but sends them to the repository's reply
     * deletion.
     */
    fun deleteReply(articleId: Long, commentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getCommentRepository()
                    .deleteGameReply(articleId, commentId)
        }
    }
}
