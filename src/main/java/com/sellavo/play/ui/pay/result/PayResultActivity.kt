/*
 * Shows the outcome of a purchase passed in as a PayResult and lets the user leave the screen. The
 * icon, title, tip and visible button all follow isSucceed. Both buttons log an analytics event
 * tagged with the calling page name and then close the activity. Nothing is read until
 * super.onCreate has returned, and a null result leaves the layout as inflated with no click
 * listeners attached.
 */
package com.sellavo.play.ui.pay.result

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.common.Analytics
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.databinding.DialogPaymentResultBinding
import com.sellavo.play.model.entity.pay.PayResult

@Route(path = "/app/pay/result", name = "支付结果页面")
class PayResultActivity : Hilt_PayResultActivity<DialogPaymentResultBinding>() {

    /**
     * Filled from the serialized intent extra named result and stays null if that extra cannot be
     * parsed or supplied.
     */
    @JvmField
    @Autowired(name = "result", desc = "结果")
    var result: PayResult? = null
    /**
     * Defaults to empty, so analytics events carry an empty page value when the caller passes
     * none.
     */
    @JvmField
    @Autowired(name = "page", desc = "调用页面名称")
    var pageName: String = ""

    override fun hasToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        result?.let { result ->
            binding.buyResultImg.setImageResource(
                if (result.isSucceed) R.drawable.ic_buy_succeed
                else R.drawable.ic_buy_failed
            )

            binding.buyResult.setText(if (result.isSucceed) R.string.buy_succeed else R.string.buy_failed)

            binding.otherBtn.setText(if (result.isSucceed) R.string.look_order else R.string.return_look_game)

            binding.buyResultTip.isVisible = result.isSucceed

            binding.goDownload.isVisible = result.isSucceed

            // Exactly one action button ends up visible; for example, isSucceed false shows
            // otherBtn labelled return_look_game and hides goDownload.
            if (result.isSucceed) {
                binding.otherBtn.isVisible = false
                binding.goDownload.isVisible = true
            } else {
                binding.otherBtn.isVisible = true
                binding.goDownload.isVisible = false
            }

            binding.otherBtn.setOnClickListener {
                onFailBackClick(it)
            }

            binding.goDownload.setOnClickListener {
                onDownloadClick(it)
            }
        }
    }

    private fun onFailBackClick(view: View) {
        // The failure path and the download path log different event names but both finish the
        // activity.
        Analytics.onEvent("payresult_fail_back_x", pageName)
        finish()
    }

    private fun onDownloadClick(view: View) {
        Analytics.onEvent("payresult_succ_gotoDownload_x", pageName)
        finish()
    }

}
