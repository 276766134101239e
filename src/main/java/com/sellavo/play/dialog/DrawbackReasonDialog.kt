/*
 * Full-screen dialog that shows the order's refund noReason title and HTML-converted content with
 * a contact hint, closing when confirm is tapped.
 */
package com.sellavo.play.dialog

import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.DialogDrawbackReasonBinding
import com.sellavo.play.model.entity.order.OrderInfo

/**
 * 退款弹窗
 */
class DrawbackReasonDialog(
    private val contactStr: String,
    private val orderInfo: OrderInfo
) :
    BaseDialog<DialogDrawbackReasonBinding>() {

    override fun isFullScreen(): Boolean = true

    override fun initViews() {
        // If refund or noReason is null, the safe calls pass null here and the title stays blank.
        binding.title.text = orderInfo.refund?.noReason?.title
        binding.reason.text = StringUtils.getHtml(orderInfo.refund?.noReason?.content)
        binding.hintText.text = contactStr

        binding.confirm.setOnClickListener {
            dismiss()
        }
    }

}
