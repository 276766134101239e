/*
 * Provides the close-account screen. It shows the user ID, and it keeps the agreement checkbox
 * state in the view model. It passes the typed text to the view model's submit. Each value emitted
 * on closeResult switches between the application view and the result view. The go-to-main button
 * opens the main screen with the "recommend" deep link and then finishes this activity.
 */
package com.sellavo.play.ui.settings.account.close

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.link.DeepLink
import app.navigation.Navigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ActivityCloseAccountBinding
import com.gyf.immersionbar.ImmersionBar
import user.UserManager
import kotlinx.coroutines.launch

/**
 * 注销账号主界面
 */
@Route(
    name = "注销账号",
    path = "/app/settings/account/close"
)
class CloseAccountActivity : CloseAccountBaseActivity<CloseAccountViewModel, ActivityCloseAccountBinding>() {

    /**
     * Lets the bar layout adjust when the soft keyboard opens over the text field.
     */
    override fun getImmersionBar(): ImmersionBar {
        return super.getImmersionBar().keyboardEnable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.userId.text = "ID:" + UserManager.getInstance().userId
        binding.checkbox.setOnClickListener {
            // The flag is flipped first, so the drawable chosen below shows the new state.
            viewModel.isChecked = !viewModel.isChecked
            binding.checkbox.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable(
                    this,
                    if (viewModel.isChecked)
                        R.drawable.ico_checkbox_checked
                    else
                        R.drawable.ico_checkbox_uncheck
                ), null, null, null
            )
        }
        binding.confirm.setOnClickListener {
            viewModel.submit(binding.content.text.toString())
        }
        binding.gotoMain.setOnClickListener {
            val home = DeepLink("recommend")
            Navigator.openMain(home.toString())
            finish()
        }
        // The collection is bound to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            launch {
                // Only one view is visible at a time. true shows the result view, and false shows
                // the application view.
                viewModel.closeResult.collect { finished ->
                    binding.applyView.isVisible = !finished  //申请页面显示
                    binding.resultView.isVisible = finished  //结果页面显示
                }
            }
        }
    }

}
