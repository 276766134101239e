/*
 * Binds the recommendation block shown when the user has no orders. Each bind builds a vertical
 * nested RecyclerView whose RecommendGameBinder adapter shows item.list. The title comes from the
 * actionBean's localTitle. The More action appears only when localMore is non-empty, which
 * OrderListViewModel sets only when the server sent an actionBean. Tapping More dispatches that
 * bean and logs an analytics event.
 */
package com.sellavo.play.ui.order.list

import app.action.ActionDispatcher
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellavo.play.databinding.ItemOrderRecommendBinding
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.order.OrderRecommend
import app.ui.items.ItemBinder
import app.common.Analytics

class OrderRecommendBinder : ItemBinder<OrderRecommend, ItemOrderRecommendBinding>() {
    override fun bindItem(
        binding: ItemOrderRecommendBinding,
        item: OrderRecommend,
        position: Int
    ) {
        val context = context
        // A new layout manager and adapter are created on every bind, so a recycled view always
        // shows the current item's games.
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = RecommendGameBinder(item.list as MutableList<GameInfo>)
        val bean = item.actionBean
        binding.apply {
            title.text = bean?.localTitle
            // TextUtils.isEmpty is true for null, so a missing bean also hides the action.
            if (TextUtils.isEmpty(bean?.localMore)) {
                action.visibility = View.GONE
            } else {
                action.text = bean?.localMore
                action.setOnClickListener { onMoreClick(bean, it) }
                action.visibility = View.VISIBLE
            }
        }
    }

    private fun onMoreClick(bean: ActionBean?, view: View) {
        // Opens whatever the server-provided bean describes, carrying the More label set by the
        // view model.
        ActionDispatcher.openAction(bean)
        Analytics.logEvent("myorder_suggest_clickMore")
    }
}
