/*
 * Binds the empty placeholder row of the comment list. The row shows only while the adapter data
 * holds no CommentInfo entry, and its message depends on whether the ItemFilterInfo row has its
 * default option selected.
 */
package com.sellavo.play.ui.game.detail.comment

import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.gamedetail.comment.ItemFilterInfo
import adapter.EmptyAdapter

class CommentEmptyItem : EmptyAdapter() {

    override fun bindItem(binding: ViewDefaultBinding, item: Empty, position: Int) {
        super.bindItem(binding, item, position)
        val list = adapter.data
        val commentsExist = ListUtils.isExistTargetClassFromList(list, CommentInfo::class.java)
        toggleViewLayout(binding.root, !commentsExist)
        if (!commentsExist) {
            val pos = ListUtils.getTargetClassIndex(list, ItemFilterInfo::class.java)
            if (ListUtils.isValidPos(pos)) {
                val defaultFilterInfo = list[pos] as ItemFilterInfo
                // The default filter gets text1. A non-default filter, or no filter row at all,
                // falls back to text2.
                if (defaultFilterInfo.isDefaultOption) {
                    binding.message.text = ResUtils.getString(R.string.comment_empty_text1)
                } else {
                    binding.message.text = ResUtils.getString(R.string.comment_empty_text2)
                }
            } else {
                binding.message.text = ResUtils.getString(R.string.comment_empty_text2)
            }
            binding.root.setNestedScrollingEnabled(false)
        }
        // This runs on every bind, not only when the list is empty. That way the end view is
        // switched back on as soon as comments appear in the adapter data.
        val fragment = adapter.loadMoreModule.loadMoreView
        if (fragment is CommentFragment) {
            fragment.setShowEndView(commentsExist)
        }
    }
}
