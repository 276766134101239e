/*
 * Fills one order row from an OrderInfo: the order id, a status label whose text and colour depend
 * on the status code, the game's icon, title, server and download button, the time and the paid
 * amount. A tap logs an analytics event and opens OrderDetailActivity for the tapped order's id.
 */
package com.sellavo.play.ui.order.list

import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderOrderBinding
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.ui.order.detail.OrderDetailActivity
import app.ui.ext.setHidden
import app.ui.ext.show
import app.ui.items.ItemBinder
import app.common.Analytics

class OrderItemBinder : ItemBinder<OrderInfo, BinderOrderBinding>() {
    override fun bindItem(
        binding: BinderOrderBinding,
        item: OrderInfo,
        position: Int
    ) {
        // The id is appended straight after the label string, with no separator added here.
        binding.orderId.text = ResUtils.getString(R.string.order_id) + item.orderID
        // 1: paid, 2: refund under review, 3: refunded
        when (item.status) {
            1 -> {
                binding.status.text = getString(R.string.order_success)
                binding.status.setTextColorId(R.color.text_2level)
            }
            2 -> {
                binding.status.text = getString(R.string.refund_under_review)
                binding.status.setTextColorId(R.color.examine_text)
            }
            3 -> {
                binding.status.text = getString(R.string.refund_successful)
                binding.status.setTextColorId(R.color.text_4level)
            }
        }
        binding.apply {
            // gameInfo may be null; the safe calls then pass null to the icon, title, server and
            // download views.
            icon.show(item.gameInfo?.icon)
            title.text = item.gameInfo?.title
            title.setServer(item.gameInfo?.server)
            // The download button is hidden only for refunded orders (status 3) and shown for
            // every other status.
            downloadBtn.setHidden(item.status == 3)
            downloadBtn.bindBean(item.gameInfo?.downloadInfo)
            time.text = TimeUtils.phpTimestamp2string(item.time)
            price.text = item.payAmount
        }
    }

    override fun onClick(
        holder: BindingHolder<BinderOrderBinding>,
        view: View,
        data: OrderInfo,
        position: Int
    ) {
        Analytics.logEvent("myorder_clickDetail")
        // Uses the data argument, which is the OrderInfo of the tapped row.
        OrderDetailActivity.start(data.orderID)
    }
}
