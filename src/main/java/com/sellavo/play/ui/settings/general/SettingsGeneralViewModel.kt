/*
 * Holds the general settings state: the recent play flag read from local storage, plus the auto
 * notice and email notice settings fetched from UserRepository in lazyLoad for logged-in users.
 * Recent play and custom push changes are only written to the key-value store. The two notice
 * switches change the loaded objects in place and then save through resetSwitch. A failed save
 * shows a toast, and rollbackSwitch restores the old value and republishes it, which moves the
 * switch back on screen.
 */
package com.sellavo.play.ui.settings.general

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Analytics
import app.common.AutoDownloadSettings
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.settings.EmailSettings
import com.sellavo.play.model.entity.settings.GeneralSettings
import com.sellavo.play.model.entity.settings.Settings
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import user.UserManager

class SettingsGeneralViewModel(val repository: UserRepository) : LifecycleViewModel() {

    /**
     * Read once at construction; setRecentPlay writes storage but never updates this LiveData.
     */
    val recentPlay = MutableLiveData(AutoDownloadSettings.isRecentPlay())

    val settings = MutableLiveData<Settings>()
    val emailSettings = MutableLiveData<EmailSettings>()

    fun setRecentPlay(isChecked: Boolean) {
        KVUtils.get().putBoolean("settings_recent_play", isChecked)
    }

    fun setAutoNoticeSwitch(isChecked: Boolean) {
        settings.value?.run {
            // Returns when the value is unchanged, as when an observer writes the switch, so no
            // duplicate request is sent.
            if (switchValue == isChecked) return
            // Updated before the request so a later rollback can tell whether the user has changed
            // it again.
            switchValue = isChecked
            resetSwitch(1, isChecked)
        }
    }
    fun setCustomPush(isChecked: Boolean) {
        KVUtils.get().putBoolean("settings_custom_push", isChecked)
        if (isChecked) {
            Analytics.logEvent("receive_personal_push", "开启")
        } else {
            Analytics.logEvent("receive_personal_push", "关闭")
        }
    }

    fun setEmailNoticeSwitch(isChecked: Boolean) {
        emailSettings.value?.run {
            if (switchValue == isChecked) return
            switchValue = isChecked
            resetSwitch(2, isChecked)
        }
    }

    // type: 1 = auto notice, 2 = email notice
    private fun resetSwitch(type: Int, switchValue: Boolean) {
        viewModelScope.launch {
            val saveCollector = SwitchSaveCollector(this@SettingsGeneralViewModel)
            // The boolean goes to the server as 1 or 0, and each emitted result is reported by
            // SwitchSaveCollector before any rollback.
            repository.switchSettings(type, if (switchValue) 1 else 0)
                .collect(object : FlowCollector<ApiResult<Any?>> {
                    override suspend fun emit(value: ApiResult<Any?>) {
                        saveCollector.emit(value)
                        if (!value.isSuccess) rollbackSwitch(type, switchValue)
                    }
                })
        }
    }

    // Restores the previous value after a failed save and republishes it so the switch follows.
    private fun rollbackSwitch(type: Int, failedValue: Boolean) {
        // Example: turning email on stores true and the save fails; switchValue is still true, so
        // it becomes false and is posted. If the user had toggled it again meanwhile, takeIf skips
        // the rollback.
        if (type == 1) {
            settings.value?.takeIf { it.switchValue == failedValue }?.let {
                it.switchValue = !failedValue
                settings.postValue(it)
            }
        } else {
            emailSettings.value?.takeIf { it.switchValue == failedValue }?.let {
                it.switchValue = !failedValue
                emailSettings.postValue(it)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Without a login nothing is fetched, so settings and emailSettings stay empty and the
        // notice setters do nothing.
        if (!UserManager.getInstance().isLogin()) return
        viewModelScope.launch {
            repository.getGeneralSettings().collect(GeneralSettingsCollector(this@SettingsGeneralViewModel))
        }
    }

    class SwitchSaveCollector(private val model: SettingsGeneralViewModel) : FlowCollector<ApiResult<Any?>> {
        override suspend fun emit(result: ApiResult<Any?>) {
            if (result.isSuccess) {
                model.tag.log(result.msg)
            } else {
                ToastUtils.show(result.msg)
            }
        }

    }

    class GeneralSettingsCollector(private val model: SettingsGeneralViewModel) : FlowCollector<ApiResult<GeneralSettings?>> {
        override suspend fun emit(result: ApiResult<GeneralSettings?>) {
            if (result.isSuccess) {
                model.apply {
                    settings.postValue(result.result?.gameAuto)
                    emailSettings.postValue(result.result?.noticeEmail)
                }
            } else {
                ToastUtils.show(result.msg)
            }
        }
    }
}
