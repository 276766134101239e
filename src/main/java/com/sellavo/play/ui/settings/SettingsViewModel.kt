/*
 * Checks for a new app version from the settings screen in two modes. updateVersion launches in
 * viewModelScope and collects the repository flow with UpdateResultCollector. A manual check
 * starts the APK download or shows a toast, while an automatic check only posts to updateLiveData
 * whether to show the new-version flag.
 */
package com.sellavo.play.ui.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.Update
import com.sellavo.play.model.entity.base.ApiResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import v7.DownloadOptions
import y7.ApkDownloader
import app.repository.CommonRepository
import app.repository.LoginRepository

class SettingsViewModel(
    val commonRepository: CommonRepository,
    private val loginRepository: LoginRepository
) : LifecycleViewModel() {

    val updateLiveData = MutableLiveData<Boolean>()

    fun updateVersion(isManual: Boolean, context: Context) {
        viewModelScope.launch {
            commonRepository.updateVersion()
                .collect(UpdateResultCollector(isManual, context, this@SettingsViewModel))
        }
    }

    private class UpdateResultCollector(
        private val isManual: Boolean,
        private val context: Context,
        private val viewModel: SettingsViewModel
    ) : FlowCollector<ApiResult<Update?>> {

        override suspend fun emit(value: ApiResult<Update?>) {
            if (value.isSuccess) {
                // A successful response carrying no Update is ignored in both modes.
                val update = value.result ?: return
                if (isManual) {
                    if (update.update == 1) {
                        // updateMode "2" marks the download as forced; any other value, including
                        // null, leaves it optional.
                        val options = DownloadOptions().setShowNotification(true).setForceUpdate(update.updateMode == "2")
                        ApkDownloader.with(context)
                                .setFileName("kipo" + update.vn + ".apk")
                                .setApkUrl(update.apkUrl)
                                .setOptions(options)
                                .setVersionName(update.vn)
                                .setApkSize(update.apkSize)
                                .setUpdateInfo(update.updateInfo)
                                .setApkMd5(update.apkMd5)
                                .start()
                    } else {
                        ToastUtils.show(R.string.latest_version)
                    }
                } else {
                    // The flag shows only when an update exists and tipStatus is "1"; for example,
                    // update 1 with tipStatus "0" posts false.
                    viewModel.updateLiveData.postValue(update.update == 1 && update.tipStatus == "1")
                }
            } else {
                // Failures show a toast only for manual checks; automatic ones fail silently.
                if (isManual) ToastUtils.show(ResUtils.getString(R.string.network_exception))
            }
        }
    }
}
