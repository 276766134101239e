/*
 * Shows one order's detail screen, keyed by the orderid extra. On create it shows a loading state,
 * asks the view model for the order detail and the support contact text, and rebinds the whole
 * layout each time the order LiveData emits: status, game info, amounts, copy and refund controls.
 * Refund buttons and hint links open dialogs or the refund screen, and cancelling a refund goes
 * back through the view model. EventBus events reload the detail when an order changes, or close
 * the screen on a matching close event.
 */
package com.sellavo.play.ui.order.detail

import app.common.Analytics
import app.common.ButtonStyler
import app.event.ActivityCloseEvent
import app.event.OrderChangedEvent
import app.navigation.Navigator
import app.ui.ext.setLeftDrawable
import app.ui.ext.showWithPlaceholder

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ClipboardUtils
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ActivityOrderDetailBinding
import com.sellavo.play.dialog.DrawbackReasonDialog
import com.sellavo.play.dialog.MoneyGoesDialog
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.hjq.toast.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单详情
 */
@Route(path = "/app/order/detail", name = "订单详情")
class OrderDetailActivity : Hilt_OrderDetailActivity<OrderDetailViewModel, ActivityOrderDetailBinding, ToolbarGrayBinding>() {

    /**
     * Filled from the "orderid" route extra before use. If the extra is absent it stays at its
     * default, and that value is still sent to getDetail, cancelRefund and the refund screen.
     */
    @JvmField
    @Autowired(name = "orderid", desc = "订单号")
    var orderid = ""

    /**
     * Retries both requests only when a connection is present. Otherwise it just shows a toast and
     * leaves the current screen state as it is.
     */
    override fun onReload() {
        if (NetUtils.isConnected()) {
            viewModel.getDetail(orderid)
            viewModel.getContact()
        } else {
            ToastUtils.show(R.string.network_exception)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The right toolbar text becomes a support button with an icon. Tapping it shows the
        // contact text fetched by getContact.
        toolbar.right.text = getString(R.string.support)
        toolbar.right.visibility = View.VISIBLE
        toolbar.right.setLeftDrawable(R.drawable.ic_service)
        toolbar.right.compoundDrawablePadding = 5
        toolbar.right.setOnClickListener {
            Analytics.report("orderdetail_support")
            showContactDialog()
        }

        // The loading state stays up until the first order emission, where showContent switches to
        // the content view.
        showLoading()
        viewModel.getDetail(orderid)
        viewModel.getContact()
        // Runs on every emission, including the reload after OrderChangedEvent, so every click
        // listener is replaced and captures that emission's orderInfo. Each when below only
        // touches views for the values it lists, so an unlisted or null value leaves whatever an
        // earlier emission set.
        viewModel.getOrderInfoLiveData().observe(this, { orderInfo ->
            showContent()
            // 1: order succeeded, 2: refund under review, 3: refunded
            when (orderInfo.status) {
                1 -> {
                    binding.orderState.text = getString(R.string.order_success)
                    binding.orderState.setTextColorId(R.color.text_1level)
                    binding.orderState.setLeftDrawable(R.drawable.ic_order_complete)
                }
                2 -> {
                    binding.orderState.text = getString(R.string.refund_under_review)
                    binding.orderState.setTextColorId(R.color.examine_text)
                    binding.orderState.setLeftDrawable(R.drawable.ic_order_reviewing)
                }
                3 -> {
                    binding.orderState.text = getString(R.string.refund_successful)
                    binding.orderState.setTextColorId(R.color.text_1level)
                    binding.orderState.setLeftDrawable(R.drawable.ic_order_complete)
                }
            }
            binding.gameContainer.setOnClickListener {
                Analytics.report("orderdetail_clickGame")
                // Tapping needs both gameInfo and its id. If either is null, nothing opens.
                orderInfo.gameInfo?.id?.let { GameDetailActivity.openGameDetailIfValid(it) }
            }
            binding.icon.showWithPlaceholder(orderInfo.gameInfo?.icon, R.mipmap.img_default_avatar)
            binding.gameName.server = orderInfo.gameInfo?.server
            binding.gameName.text = orderInfo.gameInfo?.title
            binding.payIdTxt.text = orderInfo.payId
            // amount is converted with toString, while payAmount is set directly.
            binding.amountTxt.text = orderInfo.amount.toString()
            binding.payAmountTxt.text = orderInfo.payAmount
            binding.orderIdTxt.text = orderInfo.orderID
            binding.copy.setOnClickListener {
                Analytics.report("orderdetail_copy")
                ClipboardUtils.setText(this, orderInfo.orderID)
                ToastUtils.show(R.string.copy_success)
            }
            binding.timeTxt.text = TimeUtils.phpTimestamp2string(orderInfo.time)
            binding.paymentTxt.text = orderInfo.payment
            // The action follows refund.status: 2 opens the refund screen for this orderid, and 3
            // asks to confirm cancelling the refund. Any other value, or a null refund, makes the
            // tap do nothing.
            binding.drawbackBtn.setOnClickListener {
                if (orderInfo.refund != null && orderInfo.refund?.status == 2) {
                    Analytics.report("orderdetail_refund")
                    Navigator.openOrderDrawback(orderid)
                } else if (orderInfo.refund != null && orderInfo.refund?.status == 3) {
                    showCancelRefundDialog()
                }
            }
            // refundStatus picks the hint link: 0 hides it, 1 links to the refund details, and 2
            // links to the failure reason.
            when (orderInfo.refund?.refundStatus) {
                0 -> binding.hintText.visibility = View.GONE
                1 -> {
                    binding.hintText.text = "(" + getString(R.string.refund_details) + ")"
                    binding.hintText.setOnClickListener { showRefundDetail() }
                    binding.hintText.visibility = View.VISIBLE
                }
                2 -> {
                    binding.hintText.text = getString(R.string.refund_fail_cause)
                    binding.hintText.setOnClickListener { showRefundFailReason() }
                    binding.hintText.visibility = View.VISIBLE
                }
            }
            // Shown only for a non-null, non-zero refund time, so 0L keeps it hidden. This block
            // never hides the container, so it stays visible if a later emission drops the time.
            if (orderInfo.refund?.time != null && orderInfo.refund?.time != 0L) {
                binding.refundTimeTxt.text = TimeUtils.phpTimestamp2string(orderInfo.refund?.time!!)
                binding.refundTimeContainer.visibility = View.VISIBLE
            }
            // refund.status 1 hides both the button and the bottom text. Status 2 styles the
            // button as a filled refund button and 3 as an outlined cancel button, both with 12dp
            // corners.
            when (orderInfo.refund?.status) {
                1 -> {
                    binding.bottomTxt.visibility = View.GONE
                    binding.drawbackBtn.visibility = View.GONE
                }
                2 -> {
                    binding.drawbackBtn.text = getString(R.string.refund)
                    ButtonStyler.setSolidBackground(binding.drawbackBtn, DensityUtils.dp2px(12f), ResUtils.getColor(R.color.primary_middle))
                    binding.drawbackBtn.setTextColor(ResUtils.getColor(R.color.white))
                    binding.drawbackBtn.visibility = View.VISIBLE
                    binding.bottomTxt.visibility = View.VISIBLE
                }
                3 -> {
                    binding.drawbackBtn.text = getString(R.string.cancel_refund)
                    ButtonStyler.setStrokeBackground(binding.drawbackBtn, DensityUtils.dp2px(12f), 0, 2, ResUtils.getColor(R.color.primary_middle))
                    binding.drawbackBtn.setTextColor(ResUtils.getColor(R.color.primary_middle))
                    binding.drawbackBtn.visibility = View.VISIBLE
                    binding.bottomTxt.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Only the right button acts: it reports, asks the view model to cancel the refund for orderid
     * and dismisses the dialog. The left button's handler only reports.
     */
    private fun showCancelRefundDialog() {
        val dialog = SimpleDialog().apply {
            this.setContent(R.string.sure_to_cancel_the_refund)
            this.setLeftButton(R.string.cancel) {
                Analytics.report("orderdetail_cancelrefund_pop_no")
            }
            this.setRightButton(R.string.button_sure_default) {
                Analytics.report("orderdetail_cancelrefund_pop_yes")
                viewModel.cancelRefund(orderid)
                this.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Uses the latest order value, so if nothing has been emitted yet the tap does nothing. The
     * contact text is passed along with the order.
     */
    private fun showRefundFailReason() {
        Analytics.report("orderdetial_failReason")
        viewModel.getOrderInfoLiveData().value?.let {
            DrawbackReasonDialog(viewModel.getRemindText(), it).show()
        }
    }

    /**
     * Works like showRefundFailReason, but opens MoneyGoesDialog for the refund details.
     */
    private fun showRefundDetail() {
        Analytics.report("orderdetail_refundDetail")
        viewModel.getOrderInfoLiveData().value?.let {
            MoneyGoesDialog(viewModel.getRemindText(), it).show()
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing contact text gives a network error
     * toast instead of an empty dialog.
     */
    private fun showContactDialog() {
        if (TextUtils.isEmpty(viewModel.getRemindText())) {
            ToastUtils.show(R.string.default_network_error)
        } else {
            val dialog = SimpleDialog().apply {
                this.setTitle(R.string.contact_us)
                this.setContent(viewModel.getRemindText())
                this.setRightText(R.string.i_see)
            }
            dialog.show()
        }
    }

    /**
     * Refetches only the detail, not the contact text, so the observer in onCreate can rebind the
     * screen with the new order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderChangedEvent) {
        viewModel.getDetail(orderid)
    }

    /**
     * Only close events of type 2 finish this screen; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        if (event.type == 2) {
            finish()
        }
    }

    /**
     * Opens this screen through Navigator with the given id. A null id is passed on unchanged.
     */
    companion object {
        fun start(orderId: String?) {
            Navigator.openOrderDetail(orderId)
        }
    }
}
