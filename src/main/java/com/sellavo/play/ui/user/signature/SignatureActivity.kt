/*
 * Shows a signature editor with a live character counter and a submit button in the toolbar. The
 * routed "signature" extra seeds the view model first. Each text change then updates the counter
 * and overwrites the view model's value with the trimmed text. The stored signature from
 * UserManager prefills the field, and the toolbar button submits whatever value the view model
 * holds at that moment.
 */
package com.sellavo.play.ui.user.signature

import user.UserManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.arch.utils.SimpleTextWatcher
import com.sellavo.play.databinding.ActivitySignatureBinding
import com.gyf.immersionbar.ImmersionBar
import span.ClickableSpanItem
import span.SpannableBuilder
import java.util.Locale

@Route(path = "/app/signature", name = "修改个性签名")
class SignatureActivity : SignatureBaseActivity<SignatureViewModel, ActivitySignatureBinding>() {

    @Autowired(name = "signature", desc = "个性签名")
    lateinit var signature: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The signature field must already be set here, because reading an unset lateinit property
        // throws UninitializedPropertyAccessException.
        viewModel.signature = signature

        toolbar.right.apply {
            isVisible = true
            text = getString(R.string.signature_submit)
            setTextColorId(R.color.primary_dark)
            setOnClickListener {
                viewModel.submit()
            }
        }

        binding.input.addTextChangedListener(object : SimpleTextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                refreshCount(s.length)

                // Only the trimmed text is stored, while the counter shows the untrimmed length.
                // For example, "hi " counts 3 but submits "hi".
                viewModel.signature = s.toString().trim()
            }

        })

        // The watcher is added first, so this setText fires it. That updates the counter and
        // replaces the routed value in the view model with the stored signature.
        if (!UserManager.getInstance().signature.isNullOrEmpty()) {
            binding.input.setText(UserManager.getInstance().signature)
            // Places the cursor after the last character of the prefilled text.
            binding.input.setSelection(UserManager.getInstance().signature.length)
        }

        // Opens the keyboard on the main thread 500 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed({
            KeyBoardUtils.open(binding.input)
        }, 500)
    }

    override fun initImmersionBar(): ImmersionBar {
        // keyboardEnable makes the immersion bar adjust the layout when the soft keyboard opens.
        return super.initImmersionBar().keyboardEnable(true)
    }

    private fun refreshCount(count: Int) {
        val highCount: Long = 60

        val normalColor = resolveColor(R.color.text_4level)
        // Only an exact count of 60 turns red. For example, "60/60" is red, while 59 or 61 use
        // text_4level.
        val color = if (count == highCount.toInt()) resolveColor(R.color.red) else normalColor
        // Builds "count/60" and colors only the first match of the count. For "6/60", the leading
        // 6 is colored, not the 6 in "60".
        binding.count.text = SpannableBuilder.with(this, String.format(
            Locale.getDefault(), "%d/${highCount}", count))
            .append(ClickableSpanItem("$count").setTextColor(color).setUnderline(false))
            .setFirstMatchOnly(true)
            .build()
    }

}
