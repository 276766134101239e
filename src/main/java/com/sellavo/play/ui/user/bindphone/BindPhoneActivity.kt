/*
 * Lets the user bind a phone number with an SMS code, optionally showing a skip button. Options
 * arrive as router extras, or through start() as "isSkip" and "userInfo" intent extras that
 * onCreate copies over them. The text fields push phone and code into the view model. The view
 * model's channel signals open the area code picker and start a 60 second countdown that keeps the
 * code button disabled until it finishes.
 */
package com.sellavo.play.ui.user.bindphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.SimpleTextWatcher
import com.sellavo.play.databinding.ActivityBindPhoneBinding
import com.sellavo.play.dialog.AreaCodeDialog
import com.sellavo.play.model.entity.UserInfo
import app.common.ClickThrottle
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation.Navigator
import java.util.Locale

@Route(name = "綁定手機", path = "/app/bind/phone")
class BindPhoneActivity : BindPhoneBaseActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {

    @JvmField
    @Autowired(name = "skip_enable", desc = "是否需要跳过按钮")
    var skip = false

    @JvmField
    @Autowired(name = "user_info", desc = "登录暂存用户信息")
    var userInfo: UserInfo? = null

    private val countDownTimer = CodeCountDownTimer()
    private var areaCodeDialog: AreaCodeDialog? = null

    companion object {

        // 通过 start() 启动时置为 true，onCreate 中改从 Intent 读取参数
        private var skipPending = false

        fun setSkipPending(pending: Boolean) {
            skipPending = pending
        }

        /**
         * 开始绑定手机号
         * @param skip  是否需要支持跳过绑定手机号
         */
        fun start(context: Context, skip: Boolean, info: UserInfo?) {
            val intent = Intent(context, BindPhoneActivity::class.java).apply {
                putExtra("isSkip", skip)
                putExtra("userInfo", info)
            }
            setSkipPending(true)
            context.startActivity(intent)
        }

        /**
         * 重新开启绑定手机号
         * @param skip  是否需要支持跳过绑定手机号
         */
        @JvmStatic
        fun restart(skip: Boolean) {
            restart(skip, null)
        }

        /**
         * 重新开启绑定手机号
         * @param skip  是否需要支持跳过绑定手机号
         * @param info  登录暂存用户信息
         */
        fun restart(skip: Boolean, info: UserInfo?) {
            Navigator.openBindPhone(skip, info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs when start() set the flag or when the intent carries "isSkip". These values then
        // replace the router ones, so with the flag set but no extras, skip becomes false and
        // userInfo becomes null.
        if (skipPending || intent.hasExtra("isSkip")) {
            skipPending = false
            skip = intent.getBooleanExtra("isSkip", false)
            userInfo = intent.getSerializableExtra("userInfo") as UserInfo?
        }
        if (skip) {
            toolbar.right.visibility = View.VISIBLE
            toolbar.right.text = getString(R.string.bind_phone_skip)
            // Skipping only closes this screen, without binding.
            toolbar.right.setOnClickListener { finish() }
        } else {
            toolbar.right.visibility = View.GONE
        }

        binding.codeBtn.setOnClickListener { viewModel.getSMSCode(userInfo) }
        // Shows the view model's current area code with a leading plus, so 44 appears as "+44".
        binding.areaCode.text = "+${viewModel.areaCode}"
        binding.bind.setOnClickListener { viewModel.bindPhone(userInfo) }
        binding.phone.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.phone = s.toString()
            }
        })
        binding.code.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.code = s.toString()
            }
        })
        binding.areaCode.setOnClickListener {
            // Rapid repeat taps are dropped, so the picker is not requested twice.
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            viewModel.areaCodeClick()
        }

        lifecycleScope.launch {
            viewModel.areaCodeSignal.receiveAsFlow().collect {
                if (it) {
                    // Any open picker is dismissed before a new one replaces it, so only one is
                    // kept. Choosing an entry updates both the view model and the label.
                    areaCodeDialog?.dismissDialog()
                    areaCodeDialog = AreaCodeDialog(viewModel.areaCode).apply {
                        setListener { bean ->
                            val areaCode = bean.areaCode
                            viewModel.areaCode = areaCode
                            this@BindPhoneActivity.binding.areaCode.text = "+$areaCode"
                        }
                    }
                    areaCodeDialog?.showDialog()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.countdownSignal.receiveAsFlow().collect {
                // Only true signals act; the button stays disabled until the timer's onFinish
                // re-enables it.
                if (it) {
                    binding.codeBtn.isEnabled = false
                    countDownTimer.start()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching the views after the activity is destroyed.
        countDownTimer.cancel()
    }

    /**
     * Counts 60000 ms in 1000 ms steps. Each tick greys the button and shows whole seconds left,
     * so 59400 ms shows 59.
     */
    inner class CodeCountDownTimer : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.codeBtn.setTextColorId(R.color.text_4level)
            binding.codeBtn.text = String.format(
                Locale.getDefault(),
                getString(R.string.count_down_timer),
                millisUntilFinished / 1000
            )
        }

        override fun onFinish() {
            binding.codeBtn.setTextColorId(R.color.primary_dark)
            binding.codeBtn.text = getString(R.string.bind_phone_try_again)
            binding.codeBtn.isEnabled = true
        }
    }
}
