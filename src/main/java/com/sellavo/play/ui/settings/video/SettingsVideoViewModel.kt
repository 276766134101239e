/*
 * Persists video playback preferences through KVUtils and exposes them as read-only StateFlows.
 * lazyLoad replaces the in-memory defaults with stored values, and each setter writes storage
 * before updating its flow, so collectors see values already saved.
 */
package com.sellavo.play.ui.settings.video

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.Constants
import com.sellavo.play.arch.utils.KVUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingsVideoViewModel : LifecycleViewModel() {

    // 0表示wifi，1表示任何网络，2表示不自动播放
    private val settingsType = MutableStateFlow(0)
    private val mutePlay = MutableStateFlow(true)

    val settingsTypeFlow: StateFlow<Int> = settingsType
    val mutePlayFlow: StateFlow<Boolean> = mutePlay

    fun setMutePlay(videoPlayMute: Boolean) {
        KVUtils.get().putBoolean("video_play_mute", videoPlayMute)
        Constants.videoPlayMute = videoPlayMute
        mutePlay.value = videoPlayMute
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Defaults here match the flows' initial values, so nothing changes visibly when no
        // preference is stored.
        mutePlay.value = KVUtils.get().getBoolean("video_play_mute", true)
        settingsType.value = KVUtils.get().getInt("video_play_settings_type", 0)
    }

    fun setSettingsType(type: Int) {
        KVUtils.get().putInt("video_play_settings_type", type)
        settingsType.value = type
    }
}
