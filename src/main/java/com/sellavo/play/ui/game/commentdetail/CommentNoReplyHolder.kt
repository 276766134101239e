/*
 * Binds the empty-state row of the comment detail list: it shows a no-reply message only when the
 * adapter's data holds no ReplyInfo item, and passes that result to setCommentsVisible.
 */
package com.sellavo.play.ui.game.commentdetail

import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.comment.ReplyInfo
import adapter.EmptyAdapter

class CommentNoReplyHolder : EmptyAdapter() {

    override fun bindItem(binding: ViewDefaultBinding, empty: Empty, position: Int) {
        super.bindItem(binding, empty, position)
        // Scans the whole adapter list by class, so any single reply hides this row.
        val hasComments = ListUtils.isExistTargetClassFromList(data, ReplyInfo::class.java)
        toggleViewLayout(binding.root, !hasComments)
        if (!hasComments) {
            binding.message.text = ResUtils.getString(R.string.comment_no_reply)
        }
        setCommentsVisible(hasComments)
    }
}
