/*
 * Builds the general settings screen: three rows open other settings pages, and four switches send
 * user changes to SettingsGeneralViewModel, while LiveData observers push stored or server values
 * back into the switches and rows. Setting isChecked from an observer fires the change listener
 * when the state differs, so the view model setters can be called with values they already hold.
 * The custom push switch instead clears a cache entry and restarts the app.
 */
package com.sellavo.play.ui.settings.general

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.databinding.ActivitySettingsGeneralBinding
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import app.common.AnalyticsTracker
import app.common.AppPackageUtils
import app.common.AutoDownloadSettings
import app.common.PlayTimeUtils
import app.navigation.Navigator
import app.ui.ext.setHidden
import user.UserManager

@Route(path = "/app/settings/general", name = "通用设置")
class SettingsGeneralActivity
    : Hilt_SettingsGeneralActivity<SettingsGeneralViewModel, ActivitySettingsGeneralBinding, ToolbarGrayBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.language.setOnClickListener { Navigator.openLanguageSettings() }
        binding.video.setOnClickListener { Navigator.openVideoSettings() }
        binding.device.setOnClickListener { Navigator.openDeviceSettings() }

        binding.recentPlaySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setRecentPlay(isChecked)
        }
        // Setting isChecked here can fire the listener above, which stores the same value again.
        viewModel.recentPlay.observe(this) {
            binding.recentPlaySwitch.isChecked = it
        }

        binding.autoNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAutoNoticeSwitch(isChecked)
        }
        viewModel.settings.observe(this) {
            binding.autoNotice.setHidden(!it.show)
            binding.autoNoticeDivider.setHidden(!it.show)
            // If this changes the switch, the listener calls setAutoNoticeSwitch with the value it
            // already holds, so that setter returns without a request.
            binding.autoNoticeSwitch.isChecked = it.switchValue
        }

        binding.emailNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEmailNoticeSwitch(isChecked)
        }
        viewModel.emailSettings.observe(this) {
            binding.email.setHidden(!it.show)
            binding.emailDivider.setHidden(!it.show)
            binding.emailNoticeSwitch.isChecked = it.switchValue
            if (TextUtils.isEmpty(it.email)) {
                binding.emailHint.visibility = View.GONE
            } else {
                val hint = getString(R.string.settings_general_email)
                binding.emailHint.text = "$hint${it.email}"
            }
        }
        // The initial state is set before the listener is attached, so opening the screen does not
        // trigger a restart.
        binding.customPushSwitch.isChecked = AutoDownloadSettings.isCustomPushEnabled()
        binding.customPushSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCustomPush(isChecked)
            if (!isChecked) {
                val bigDataInfo = BigDataInfo("close_individual", "我的-设置-通用")
                bigDataInfo.prePlace = "我的"
                AnalyticsTracker.getInstance().track(bigDataInfo)
            }
            // Blanks the cached discover card entry and then restarts from the splash screen, on
            // every toggle in either direction.
            KVUtils.get().putString("cache_discover_card_big_data", "")
            AppPackageUtils.restartToSplash(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume, so a login or logout made elsewhere shows or hides the device
        // row on return.
        if (UserManager.getInstance().isLogin() && PlayTimeUtils.isUsageStatsSupported()) {
            binding.device.visibility = View.VISIBLE
        } else {
            binding.device.visibility = View.GONE
        }
    }

}
