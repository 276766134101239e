/*
 * Full-screen dialog that shows the order's paid amount and the payment method it went back to,
 * with a contact hint and a confirm button that closes it.
 */
package com.sellavo.play.dialog

import com.sellavo.play.R
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.databinding.DialogMoneyGoesBinding
import com.sellavo.play.model.entity.order.OrderInfo

class MoneyGoesDialog(private val contactStr: String, private val orderInfo: OrderInfo) :
    BaseDialog<DialogMoneyGoesBinding>() {
    override fun isFullScreen(): Boolean = true

    override fun initViews() {
        binding.hintText.text = contactStr
        binding.moneyNum.text = orderInfo.payAmount
        // The refunded_to resource is a format pattern whose single argument is orderInfo.payment.
        binding.moneyWhere.text = String.format(getString(R.string.refunded_to), orderInfo.payment)
        binding.confirm.setOnClickListener {
            dismiss()
        }
    }
}
