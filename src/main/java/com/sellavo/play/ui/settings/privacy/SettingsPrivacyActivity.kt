/*
 * Shows the privacy settings screen, where each of three switches sends a toggle to the view model
 * with a type code (3 for sex, 4 for area, 5 for fans) and the new on/off value. Toggles made
 * while offline are answered with a toast and flipped back. The listeners are attached before the
 * lifecycle coroutine starts collecting the setting flow. As a result, switch changes written from
 * loaded state also pass through them and reach resetSwitch, whose guards drop values that already
 * match.
 */
package com.sellavo.play.ui.settings.privacy

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.databinding.ActivitySettingsPrivacyBinding
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

/**
 * 隐私设置页面
 */
@Route(name = "隐私设置", path = "/app/settings/privacy")
class SettingsPrivacyActivity :
    SettingsPrivacyBaseActivity<SettingsPrivacyViewModel, ActivitySettingsPrivacyBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (toolbar as ToolbarDefaultBinding).toolbar.setBackgroundColor(resolveColor(R.color.gray_bg))
        binding.sexSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!NetUtils.isConnected()) {
                ToastUtils.show(R.string.network_exception)
                // Puts the switch back to where it was, because no request is sent while offline.
                binding.sexSwitch.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // The view model ignores this call when its stored value already equals isChecked, as
            // happens when the switch was set from loaded state.
            viewModel.resetSwitch(3, isChecked)
        }
        binding.areaSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!NetUtils.isConnected()) {
                ToastUtils.show(R.string.network_exception)
                binding.areaSwitch.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            viewModel.resetSwitch(4, isChecked)
        }
        binding.fansSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!NetUtils.isConnected()) {
                ToastUtils.show(R.string.network_exception)
                binding.fansSwitch.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            viewModel.resetSwitch(5, isChecked)
        }
        // Collection lasts until the lifecycle scope is cancelled; a StateFlow hands over its
        // current value first, so the switches are written as soon as collection begins.
        lifecycleScope.launch {
            viewModel.settingFlow.collect(PrivacySettingCollector(this@SettingsPrivacyActivity))
        }
    }
}
