/*
 * Holds the privacy settings as a state flow and keeps them in step with the user repository.
 * lazyLoad fetches the settings between the loading and content states and replaces the stored
 * value on success. resetSwitch sends one change as a type code with 1 or 0, skipping it when the
 * stored field already matches, and on success writes the new value into the stored object. A
 * failed answer from either request is shown as a toast with its message.
 */
package com.sellavo.play.ui.settings.privacy

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.settings.PrivacySetting
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.repository.UserRepository

class SettingsPrivacyViewModel(val repository: UserRepository) : LifecycleViewModel() {

    /**
     * Starts as an empty PrivacySetting until lazyLoad replaces it; outside callers only get the
     * read-only settingFlow view.
     */
    private val settingState = MutableStateFlow(PrivacySetting())
    val settingFlow: StateFlow<PrivacySetting> = settingState

    /**
     * Example: type 4 with isChecked true while region is already true returns at once; with
     * region false or null it sends switchSettings(4, 1). Type codes other than 3 to 5 are sent
     * without any check.
     */
    fun resetSwitch(type: Int, isChecked: Boolean) {
        if (type == 3 && settingState.value.sex == isChecked) return
        if (type == 4 && settingState.value.region == isChecked) return
        if (type == 5 && settingState.value.fans == isChecked) return
        viewModelScope.launch {
            repository.switchSettings(type, if (isChecked) 1 else 0).collect(
                ResetSwitchCollector(type, isChecked)
            )
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModelScope.launch {
            repository.privacySettings()
                .onStart { showLoading() }
                .catch { showContent() }
                .collect(LazyLoadResultCollector())
        }
    }

    private inner class LazyLoadResultCollector : FlowCollector<ApiResult<PrivacySetting>> {

        override suspend fun emit(value: ApiResult<PrivacySetting>) {
            // The answer ends the loading state that onStart showed.
            showContent()
            if (value.isSuccess) {
                value.result?.let { settingState.value = it }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }

    private inner class ResetSwitchCollector(private val type: Int, private val isChecked: Boolean) :
        FlowCollector<ApiResult<Any?>> {

        override suspend fun emit(value: ApiResult<Any?>) {
            tag.log(value.msg)
            if (value.isSuccess) {
                when (type) {
                    // The fields are changed in place on the current object, so the state flow
                    // emits nothing new; the switch already shows the value the user picked.
                    3 -> settingState.value.sex = isChecked
                    4 -> settingState.value.region = isChecked
                    5 -> settingState.value.fans = isChecked
                }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
