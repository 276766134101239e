/*
 * Runs a one-off version check outside any ViewModel. check launches on the main dispatcher in a
 * fresh scope and collects the account repository's update flow. It then either starts the APK
 * download or shows a toast saying the app is up to date.
 */
package com.sellavo.play.ui.settings

import android.app.Activity
import com.sellavo.play.R
import com.sellavo.play.model.entity.Update
import com.sellavo.play.model.entity.base.ApiResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import v7.DownloadOptions
import y7.ApkDownloader
import app.repository.RepositoryProvider

class VersionChecker {

    fun check(activity: Activity): Job {
        // The new scope is tied to no lifecycle, so the returned Job is the only way to cancel it.
        return CoroutineScope(Dispatchers.Main).launch {
            RepositoryProvider.getInstance()
                .accountRepository
                .updateVersion()
                .collect(CheckResultCollector(activity))
        }
    }

    private class CheckResultCollector(
        private val activity: Activity
    ) : FlowCollector<ApiResult<Update?>> {

        override suspend fun emit(value: ApiResult<Update?>) {
            // Unlike the settings screen's manual check, a failed response shows nothing.
            if (value.isSuccess) {
                val update = value.result ?: return
                if (update.update == 1) {
                    // Same download setup as SettingsViewModel: updateMode "2" forces the update.
                    val options = DownloadOptions().setShowNotification(true).setForceUpdate(update.updateMode == "2")
                    ApkDownloader.with(activity)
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
            }
        }
    }
}
