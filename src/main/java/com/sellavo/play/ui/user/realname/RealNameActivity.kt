/*
 * Real-name verification screen that collects a name and an ID card number, passes them to
 * RealNameViewModel, and switches between the form and the completed view based on what the view
 * model emits. The routing extras direct and who seed the view model's resubmit and step. Text
 * watchers push trimmed input into the view model. Four coroutines collect its channels to update
 * the title, visibility and labels. The verified and locked flags, set by those collectors, decide
 * whether back closes the page or resets the form.
 */
package com.sellavo.play.ui.user.realname

import android.os.Bundle
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.arch.utils.SimpleTextWatcher
import com.sellavo.play.databinding.ActivityRealNameBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.ext.setVisible

@Route(path = "/app/realname", name = "实名认证")
class RealNameActivity : RealNameBaseActivity<RealNameViewModel, ActivityRealNameBinding>() {

    @JvmField
    @Autowired(name = "direct", desc = "是否直接实名认证")
    var direct: Boolean = false

    @JvmField
    @Autowired(name = "who", desc = "来自哪里 0 未知  1自动下载弹窗（更新和预约） 2自动下载弹窗（更新）3一键更新弹窗")
    var who: Int = 0

    /**
     * Holds the last value from loadingFlow; true shows the completed view and lets back close the
     * page normally.
     */
    private var verified = false
    /**
     * Holds the last value from resubmitFlow; true hides the redo button and, while unverified,
     * makes back reset the form.
     */
    private var locked = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Closes the soft keyboard on every touch-down anywhere on the screen, then dispatches the
        // event normally so views still receive it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            KeyBoardUtils.close(this)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {
        if (!direct) {
            // Clears the form and notifies the view model instead of closing the page
            if (!verified && locked) {
                binding.usernameInput.setText("")
                binding.idCardInput.setText("")
                viewModel.onComplete()
                return
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are assigned before any listener or collector below is registered.
        viewModel.step = who
        viewModel.resubmit = direct

        binding.usernameInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text is trimmed on every change, so the view model never holds leading or
                // trailing spaces.
                viewModel.name = s.toString().trim()
            }
        })

        binding.idCardInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.idCard = s.toString().trim()
            }
        })

        binding.redo.setOnClickListener {
            viewModel.redo()
        }
        binding.submit.setOnClickListener {
            viewModel.submit()
            KeyBoardUtils.close(this)
        }

        lifecycleScope.launch {
            // With receiveAsFlow, each channel value goes to one collector only.
            // distinctUntilChanged skips repeats, so true followed by true updates the views once.
            viewModel.loadingFlow.receiveAsFlow().distinctUntilChanged().collect {
                verified = it
                if (it) {
                    setTitle(R.string.real_name_ok_title)
                } else {
                    setTitle(R.string.title_activity_real_name)
                }
                binding.undone.isVisible = !it
                binding.completed.isVisible = it
            }
        }

        lifecycleScope.launch {
            viewModel.nameFlow.receiveAsFlow().distinctUntilChanged().collect {
                binding.username.text = it
            }
        }

        lifecycleScope.launch {
            viewModel.idCardFlow.receiveAsFlow().distinctUntilChanged().collect {
                binding.idCard.text = it
            }
        }

        lifecycleScope.launch {
            viewModel.resubmitFlow.receiveAsFlow().distinctUntilChanged().collect {
                locked = it
                binding.redo.setVisible(!it)
            }
        }
    }
}
