/*
 * Sets up a dialog whose text, buttons and countdown depend on the integer type. Type 1 takes its
 * copy from AppConfig.globalSetting.miniGameAddictionPopup, and every other type takes it from
 * miniCheckPlay. For types 3 and 4 with a non-empty tip3, a non-zero leftTime starts a
 * CountDownTimer. That timer rewrites nextAvailable each second and, when it finishes, may call
 * onCanPlay and then cancels the dialog. Button clicks are routed to zenvaRioListener, and
 * onDestroyView stops a timer that is still running.
 */
package com.sellavo.play.dialog

import android.content.res.Configuration
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import zenvario.ZenvaRioListener
import app.common.ButtonStyler
import app.language.LanguageHelper
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.DialogZenvaRioBinding
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniCheckPlay
import span.ClickableSpanItem
import span.SpannableBuilder

/**
 * 防沉迷弹窗
 */
class ZenvaRioDialog(
    private val type: Int,
    private val zenvaRioListener: ZenvaRioListener,
    private val miniCheckPlay: MiniCheckPlay?,
    private val needRealName: Boolean
) : BaseDialog<DialogZenvaRioBinding>() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * True only between start and onFinish, so onDestroyView cancels a live timer only.
     */
    private var timerActive = false


    private fun startCountDown(gap: Long, tip3: String) {
        // gap is in seconds: gap 90 gives a 90000 ms timer that ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(gap * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick turns the remaining milliseconds into whole seconds (89500 ms becomes
                // 89), puts the formatted time in place of {str} in tip3, and adds a
                // ClickableSpanItem for that time in primary_dark with no underline.
                binding.nextAvailable.text = SpannableStringBuilder()
                    .append(
                        SpannableBuilder.create(
                            requireContext(), tip3.replace(
                                "{str}",
                                TimeUtils.formatTime(millisUntilFinished / 1000)
                            )
                        )
                            .add(
                                ClickableSpanItem(
                                    TimeUtils.formatTime(millisUntilFinished / 1000)
                                )
                                    .setColor(ResUtils.getColor(R.color.primary_dark))
                                    .setUnderline(false)
                            ).build()
                    )
            }

            override fun onFinish() {
                // Cleared first, so a later onDestroyView skips cancelling a timer that has
                // already finished.
                timerActive = false
                // onCanPlay is sent only when isRunningForeground(false) returns true; the dialog
                // is cancelled either way.
                if (ActivityCollector.getInstance().isRunningForeground(false)) {
                    zenvaRioListener.onCanPlay()
                }
                dialog?.cancel()
            }
        }

        // Set before start so onDestroyView knows there is a running timer to cancel.
        timerActive = true
        countDownTimer!!.start()
    }


    /**
     * Stops a live timer and drops the reference, so no tick or finish callback touches binding
     * after the view is gone.
     */
    override fun onDestroyView() {
        if (countDownTimer != null) {
            if (timerActive) {
                countDownTimer!!.cancel()
            }
            countDownTimer = null
        }
        super.onDestroyView()
    }

    override fun initViews() {
        // With needRealName set, back press and outside touches do not close the dialog; it closes
        // through its buttons or the timer.
        if (needRealName) {
            isCancelable = false
            setCancelOnTouchOutside(false)
        }
        binding.confirm.setOnClickListener {
            // Only type 2 reports onCanPlay, and it does so before onConfirm and before
            // dismissing.
            if (type == 2) {
                zenvaRioListener.onCanPlay()
            }
            zenvaRioListener.onConfirm()
            dismissDialog()
        }
        // The dialog is dismissed before the listener is told, while confirm notifies the listener
        // first.
        binding.goRealName.setOnClickListener {
            dismissDialog()
            zenvaRioListener.onGoRealName()
        }
        when (type) {
            1 -> {
                val miniGameAddictionPopup = AppConfig.globalSetting.miniGameAddictionPopup
                // The !! throws if the global setting has no miniGameAddictionPopup, so type 1
                // needs it loaded.
                binding.title.text = miniGameAddictionPopup!!.unrealnameTitle
                binding.content.text = miniGameAddictionPopup.unrealnameContent
                binding.hintText.text = miniGameAddictionPopup.unrealnameTip
                if (TextUtils.isEmpty(miniGameAddictionPopup.unrealnameTip)) {
                    binding.hintText.visibility = View.GONE
                }
                binding.confirm.text = ResUtils.getString(R.string.no_auth)
                binding.goRealName.text = ResUtils.getString(R.string.go_auth)
                binding.goRealName.visibility = View.VISIBLE
            }
            2 -> {
                binding.playImage.setImageResource(R.mipmap.can_play)
                binding.hintText.setTextColorId(R.color.primary_dark)
            }
            // For type 4, goRealName is shown with complete_authentication text, next to the
            // shared miniCheckPlay copy set below.
            4 -> {
                binding.goRealName.text = ResUtils.getString(R.string.complete_authentication)
                binding.goRealName.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // Every type except 1 reads its copy from miniCheckPlay. A null miniCheckPlay leaves the
        // texts blank and hides the hint, because TextUtils.isEmpty treats null as empty.
        if (type != 1) {
            binding.title.text = miniCheckPlay?.title
            binding.content.text = miniCheckPlay?.content
            binding.hintText.text = miniCheckPlay?.tip
            if (TextUtils.isEmpty(miniCheckPlay?.tip)) {
                binding.hintText.visibility = View.GONE
            }
            binding.confirm.setText(R.string.i_see)
        }
        // In landscape the margins become 20 and 30 raw pixels, and the cast yields null for other
        // param types, which skips them. The height cap applies only to a fixed height above 151
        // dp, since WRAP_CONTENT (-2) and MATCH_PARENT (-1) fail the comparison.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutParams = binding.linear.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = 20
            layoutParams?.topMargin = 30
            if (binding.scrollView.layoutParams.height > DensityUtils.dp2px(151.0f)) {
                binding.scrollView.layoutParams.height = DensityUtils.dp2px(151.0f)
            }
        }
        // A null miniCheckPlay gives an empty tip3, so the !! calls below are reached only with a
        // non-null value.
        if (type == 3 || type == 4) {
            if (!TextUtils.isEmpty(miniCheckPlay?.tip3)) {
                binding.timeContent.visibility = View.VISIBLE
                // A leftTime of exactly 0 shows tip3 unchanged, with tip4 in timeTxt, and starts
                // no timer.
                if (miniCheckPlay?.leftTime == 0L) {
                    binding.nextAvailable.text = miniCheckPlay?.tip3
                    // For language types other than 1 and 3, the time row stacks vertically.
                    if (LanguageHelper.getInstance().currentLanguageType != 1 && LanguageHelper.getInstance().currentLanguageType != 3) {
                        binding.timeContent.orientation = LinearLayout.VERTICAL
                    }
                    binding.timeTxt.text = miniCheckPlay?.tip4
                } else {
                    binding.timeTxt.visibility = View.GONE
                    // Any non-zero leftTime draws the first frame now, using the same substitution
                    // the timer performs, so the text shows before the first tick.
                    binding.nextAvailable.text =
                        SpannableStringBuilder()
                            .append(
                                SpannableBuilder.create(
                                    requireContext(), miniCheckPlay!!.tip3.replace(
                                        "{str}",
                                        TimeUtils.formatTime(miniCheckPlay?.leftTime!!)
                                    )
                                )
                                    .add(
                                        ClickableSpanItem(
                                            TimeUtils.formatTime(miniCheckPlay?.leftTime!!)
                                        )
                                            .setColor(ResUtils.getColor(R.color.primary_dark))
                                            .setUnderline(false)
                                    ).build()
                            )
                    // leftTime is passed as seconds, so 120 runs a 120000 ms countdown.
                    startCountDown(miniCheckPlay!!.leftTime, miniCheckPlay!!.tip3)
                }
            }
        }
        // When goRealName has text, as types 1 and 4 set it, confirm is restyled through
        // ButtonStyler with E7EBED and given text_2level text color, so it looks different from
        // goRealName.
        if (!TextUtils.isEmpty(binding.goRealName.text)) {
            ButtonStyler.apply(
                binding.confirm,
                DensityUtils.dp2px(12f),
                0,
                1,
                ResUtils.getColor(R.color.E7EBED)
            )
            binding.confirm.setTextColorId(R.color.text_2level)
        }
    }

}
