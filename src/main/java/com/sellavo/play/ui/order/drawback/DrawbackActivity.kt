/*
 * Runs the refund request screen, opened through its ARouter path with the order number injected
 * into orderid. On creation it shows a loading state and asks DrawbackViewModel for the refund
 * detail. When that order arrives through the live event, the screen fills the order fields,
 * focuses the reason box and opens the keyboard. Typing updates a length counter and the trimmed
 * reason, and submit sends the refund only when that reason is non-empty. An ActivityCloseEvent of
 * type 2 on EventBus closes the screen.
 */
package com.sellavo.play.ui.order.drawback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.Analytics
import app.event.ActivityCloseEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.databinding.ActivityDrawbackBinding
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.model.entity.order.OrderInfo
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/order/drawback", name = "申请退款")
class DrawbackActivity :
    Hilt_DrawbackActivity<DrawbackViewModel, ActivityDrawbackBinding, ToolbarGrayBinding>() {

    @Autowired(name = "orderid", desc = "订单号")
    @JvmField
    var orderid = ""

    /**
     * Holds the trimmed text of the reason box, kept in step by the TextWatcher. Whitespace-only
     * input leaves it empty, so submit is refused.
     */
    private var reason = ""

    override fun initImmersionBar(): ImmersionBar {
        return super.initImmersionBar().keyboardEnable(true)
    }

    private fun populateOrder(info: OrderInfo) {
        binding.reason.requestFocus()
        KeyBoardUtils.openKeybord(binding.reason, this)
        info.gameInfo?.let {
            binding.gameName.setServer(it.server)
            binding.gameName.setText(it.title)
        }
        binding.orderIdTxt.text = info.orderID
        binding.payIdTxt.text = info.payId
        binding.amountTxt.text = info.payAmount
        // The content view replaces the loading state only here, after an order has been
        // delivered.
        showContent()
    }

    private fun onSubmitClick(view: View) {
        if (reason.isNotEmpty()) {
            orderid.let {
                Analytics.trackEvent("refund_submit")
                viewModel?.refund(it, reason)
            }
        } else {
            ToastUtils.show(R.string.refund_reason_cannot_be_empty)
        }
    }

    /**
     * Retries the detail load only when a network connection is present; otherwise it only shows a
     * toast.
     */
    override fun onReload() {
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception)
            return
        }
        viewModel?.getDetail(orderid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        viewModel?.getDetail(orderid)
        viewModel?.getOrderInfoLiveData()?.observe(this, this::populateOrder)
        binding.reason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, spaces included, so "  ab" gives 4/600 while
                // reason becomes "ab".
                binding.reasonNum.text = "${s?.length}/600"
                reason = "$s".trim()
            }
        })
        binding.submit.setOnClickListener(this::onSubmitClick)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        if (event.type == 2) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard that populateOrder opened once the screen stops being in the
        // foreground.
        KeyBoardUtils.closeKeybord(binding.reason, this)
    }
}
