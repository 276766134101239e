/*
 * Renders the video autoplay and mute preferences and sends user changes to the view model. Row
 * clicks write a type of 0, 1 or 2, and the switch writes the mute flag; the view model's
 * StateFlows are collected for the activity's lifetime and redraw the checkmarks and switch from
 * stored state.
 */
package com.sellavo.play.ui.settings.video

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.ui.ext.setRightDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.databinding.ActivitySettingsVideoBinding
import kotlinx.coroutines.launch

/**
 * 视频播放设置
 */
@Route(name = "视频播放设置", path = "/app/settings/video")
class SettingsVideoActivity :
    SettingsVideoBaseActivity<SettingsVideoViewModel, ActivitySettingsVideoBinding, ToolbarGrayBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.anyNet.setOnClickListener { onAnyNetClick(this, it) }
        binding.wifiNet.setOnClickListener { onWifiNetClick(this, it) }
        binding.closeAuto.setOnClickListener { onCloseAutoClick(this, it) }

        // Each flow gets its own child coroutine because collecting a StateFlow never completes,
        // so a second collect placed after the first would never run.
        lifecycleScope.launch {
            launch {
                viewModel.mutePlayFlow.collect {
                    binding.mutePlay.isChecked = it
                }
            }
            launch {
                viewModel.settingsTypeFlow.collect {
                    // Only the row matching the type shows the checkmark; type 1 checks anyNet and
                    // clears wifiNet and closeAuto, and a value outside 0 to 2 clears all three.
                    if (it == 0) {
                        binding.wifiNet.setRightDrawable(R.drawable.ico_checked)
                    } else {
                        binding.wifiNet.setRightDrawable(0)
                    }

                    if (it == 1) {
                        binding.anyNet.setRightDrawable(R.drawable.ico_checked)
                    } else {
                        binding.anyNet.setRightDrawable(0)
                    }

                    if (it == 2) {
                        binding.closeAuto.setRightDrawable(R.drawable.ico_checked)
                    } else {
                        binding.closeAuto.setRightDrawable(0)
                    }
                }
            }
        }
        // The listener is attached in a posted runnable, after onCreate, so isChecked assignments
        // made during onCreate do not call setMutePlay; later emissions do reach it, but writing
        // the same value back to the StateFlow emits nothing new.
        binding.mutePlay.post {
            bindMutePlayListener(this)
        }
    }

    companion object {
        /**
         * Click mapping matches the collector: anyNet is 1, wifiNet 0, closeAuto 2.
         */
        private fun onAnyNetClick(activity: SettingsVideoActivity, view: View) {
            activity.viewModel.setSettingsType(1)
        }

        private fun onWifiNetClick(activity: SettingsVideoActivity, view: View) {
            activity.viewModel.setSettingsType(0)
        }

        private fun onCloseAutoClick(activity: SettingsVideoActivity, view: View) {
            activity.viewModel.setSettingsType(2)
        }

        private fun bindMutePlayListener(activity: SettingsVideoActivity) {
            activity.binding.mutePlay.setOnCheckedChangeListener { buttonView, isChecked ->
                onMutePlayChanged(
                    activity,
                    buttonView,
                    isChecked
                )
            }
        }

        private fun onMutePlayChanged(
            activity: SettingsVideoActivity,
            buttonView: CompoundButton,
            isChecked: Boolean,
        ) {
            activity.viewModel.setMutePlay(isChecked)
        }
    }

}
