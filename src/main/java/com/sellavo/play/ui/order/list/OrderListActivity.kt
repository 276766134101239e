/*
 * Shows the user's order list, backed by OrderListViewModel. It registers binders for order rows,
 * the empty hint, the recommendation block and the Empty marker. It also installs the load-more
 * footer that EmptyItemBinder toggles. EventBus events refresh the list when an order changes and
 * close the screen on one kind of close event.
 */
package com.sellavo.play.ui.order.list

import android.os.Bundle
import adapter.EmptyDataAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.ui.game.detail.comment.GameCommentEndLoadMoreView
import app.event.ActivityCloseEvent
import app.event.OrderChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "订单列表", path = "/app/order/list")
class OrderListActivity : Hilt_OrderListFragment<OrderListViewModel>() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        updateItem(OrderItemBinder())
        updateItem(EmptyDataAdapter())
        updateItem(OrderRecommendBinder())
        updateItem(EmptyItemBinder())
        binding.itemsView.setBackgroundColor(ResUtils.getColor(R.color.gray_bg))
        toolbar.toolbar.setBackgroundColor(ResUtils.getColor(R.color.gray_bg))
        // EmptyItemBinder only updates the footer when it is this type.
        adapter.loadMoreModule.loadMoreView = GameCommentEndLoadMoreView()
    }

    /**
     * EventBus calls this on the main thread so that the view model refresh starts from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderChangedEvent) {
        viewModel.onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        // Only close events with type 2 finish this screen; all others are ignored.
        if (event.type == 2) {
            finish()
        }
    }

    override fun showEmpty() {
        // The empty state reuses the error-message view with the no_order text.
        super.showErrorMessage(R.string.no_order)
    }
}
