/*
 * Binds the Empty marker row that OrderListViewModel appends after each page built from a non-null
 * response. It draws nothing of its own and only decides, from the adapter's current data, whether
 * the load-more footer shows its end view.
 */
package com.sellavo.play.ui.order.list

import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.databinding.BinderEmptyBinding
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.ui.game.detail.comment.GameCommentEndLoadMoreView
import app.ui.items.ItemBinder

class EmptyItemBinder : ItemBinder<Empty, BinderEmptyBinding>() {
    override fun bindItem(
        binding: BinderEmptyBinding,
        item: Empty,
        position: Int
    ) {
        // Tell the load-more footer whether the list contains any orders
        val existOrderInfo =
            ListUtils.isExistTargetClassFromList(data, OrderInfo::class.java)
        val loadMoreView = adapter.loadMoreModule.loadMoreView
        // The type check skips the call if another load-more view is installed; OrderListActivity
        // installs GameCommentEndLoadMoreView.
        if (loadMoreView is GameCommentEndLoadMoreView) {
            loadMoreView.setShowEndView(existOrderInfo)
        }
    }
}
