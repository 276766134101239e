/*
 * Shows the full-screen empty view for the blacklist only while the list holds no user. Each bind
 * of the Empty item searches the adapter's data for any UserInfo: if one is found the row is
 * hidden and sized to zero, otherwise it fills its parent and shows the empty-blacklist text.
 */
package com.sellavo.play.ui.blacklist

import android.view.View
import android.view.ViewGroup
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ViewDefaultBinding
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.ui.game.detail.comment.CommentFragment
import adapter.FullScreenEmptyAdapter

class EmptyBlackListBinder : FullScreenEmptyAdapter() {

    override fun bindItem(binding: ViewDefaultBinding, item: Empty, position: Int) {
        super.bindItem(binding, item, position)
        // The empty view collapses once the list holds any user.
        var params = binding.root.layoutParams
        val existTargetClassFromList = ListUtils.isExistTargetClassFromList(data, UserInfo::class.java)
        if (existTargetClassFromList) {
            binding.root.visibility = View.GONE
            params.height = 0
            params.width = 0
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.visibility = View.VISIBLE
            binding.message.setText(R.string.black_list_empty_text)
        }
        binding.root.layoutParams = params

        // When the load-more view's owner is a CommentFragment, it shows its end view exactly when
        // users are present.
        val itemOwner = adapter.loadMoreModule.loadMoreView
        if (itemOwner is CommentFragment) {
            itemOwner.setShowEndView(existTargetClassFromList)
        }
    }
}
