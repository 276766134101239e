/*
 * Builds the settings screen. onCreate wires each row to navigation, dialogs or SettingsViewModel,
 * shows the cache size, and starts a silent version check whose result toggles the new-version
 * flag. refreshLoginState swaps the account-only rows with the login row. It runs on every resume
 * and on each ActivityCloseEvent, so the screen reflects logins and logouts made on other screens.
 */
package com.sellavo.play.ui.settings

import app.common.Analytics
import app.common.AppPackageUtils
import app.common.AppPaths
import app.common.H5UrlBuilder
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.CacheUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.databinding.ActivitySettingsBinding
import com.sellavo.play.ui.login.LoginActivity
import com.sellavo.play.ui.settings.testconfig.TestActivity
import com.hjq.toast.ToastUtils
import com.m4399.download.DownloadManager
import app.event.ActivityCloseEvent
import app.action.ActionDispatcher
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.ext.setVisible
import app.navigation.Navigator
import y7.ApkDownloader
import java.io.File

@Route(name = "设置", path = "/app/settings")
class SettingsActivity : SettingsActivityBase<SettingsViewModel, ActivitySettingsBinding>() {

    /**
     * When logged in, this hides login and shows logout, account security, edit info and
     * blocklist; when logged out, it does the reverse.
     */
    private fun refreshLoginState() {
        if (UserManager.getInstance().isLoggedIn()) {
            binding.login.visibility = View.GONE
            binding.logout.visibility = View.VISIBLE
            binding.accountSecurity.visibility = View.VISIBLE
            binding.editInfo.visibility = View.VISIBLE
            binding.blocklist.visibility = View.VISIBLE
        } else {
            binding.login.visibility = View.VISIBLE
            binding.logout.visibility = View.GONE
            binding.accountSecurity.visibility = View.GONE
            binding.editInfo.visibility = View.GONE
            binding.blocklist.visibility = View.GONE
        }
    }

    private fun showClearCacheDialog() {
        SimpleDialog().apply {
            setContent(R.string.dialog_clear_cache_content)
            setRightButton(android.R.string.ok) {
                // Clearing runs only from the right button; the left button has no action of its
                // own.
                clearCache(this@SettingsActivity)
            }
            setLeftButton(R.string.cancel, null)
            showDialog()
        }
    }

    /**
     * Download work is cancelled or paused before the cache directories are deleted. The stored
     * start-info entry is then overwritten, and the displayed size is reset to 0 without measuring
     * again.
     */
    private fun clearCache(activity: SettingsActivity) {
        ApkDownloader.with(activity).cancel()
        DownloadManager.getInstance().pauseDownloadCache(activity.getCacheDir().absolutePath)
        CacheUtils.cleanCache(activity)
        CacheUtils.deleteDir(File(AppPaths.cachePath))
        KVUtils.get().putString("cache_app_start_info", "")
        binding.clearCache.setCacheSize("0")
        ToastUtils.show(R.string.dialog_clear_cache_success)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.toolbar.setBackgroundColor(resolveColor(R.color.gray_bg))
        toolbar.icon.setImageResource(R.drawable.ico_develop)
        // The developer icon that opens TestActivity is shown only in debug mode.
        toolbar.icon.setVisible(AppPackageUtils.isDebugMode())
        toolbar.icon.setOnClickListener { TestActivity.start(this) }

        binding.apply {
            editInfo.setOnClickListener {
                Navigator.openUserInfo()
                Analytics.trackValue("editprofile_x", "1")
            }
            accountSecurity.setOnClickListener { Navigator.openAccountSettings() }
            general.setOnClickListener { Navigator.openGeneralSettings() }
            downloadInstall.setOnClickListener { Navigator.openDownloadSettings() }
            dark.setOnClickListener { Navigator.openDarkModeSettings() }
            clearCache.setOnClickListener { showClearCacheDialog() }
            permission.setOnClickListener { Navigator.openPermissionSettings() }
            versionName.setText("v" + PhoneUtils.getAppVersionName())
            version.setOnClickListener {
                Analytics.track("set_newversion")
                // Tapping the version row runs a manual check, which downloads or shows a toast
                // instead of setting the flag.
                viewModel.updateVersion(true, this@SettingsActivity)
            }
            // Privacy, protocol and about each open an H5 page chosen by the number passed to
            // buildH5Url.
            privacy.setOnClickListener { ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(2)) }
            protocol.setOnClickListener { ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(1)) }
            about.setOnClickListener { ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(3)) }
            login.setOnClickListener { LoginActivity.startLogin(this@SettingsActivity) }
            logout.setOnClickListener { UserManager.getInstance().logout() }
            // The cache size is measured once here; after that, only clearCache changes the label.
            clearCache.setCacheSize(CacheUtils.getCacheSize(this@SettingsActivity, AppPaths.cachePath))
        }
        binding.blocklist.setOnClickListener {
            Analytics.track("blacklist")
            Navigator.openBlacklist()
        }

        // The new-version flag follows updateLiveData, which only the automatic check posts.
        viewModel.updateLiveData.observe(this, Observer { enableUpdate: Boolean ->
            if (enableUpdate) {
                binding.newFlag.visibility = View.VISIBLE
            } else {
                binding.newFlag.visibility = View.GONE
            }
        })

        // Automatic check on open: it shows no toasts and starts no download, only the flag.
        viewModel.updateVersion(false, this)
    }

    override fun onResume() {
        super.onResume()
        refreshLoginState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        // Another activity closing triggers the same row refresh as resuming.
        refreshLoginState()
    }
}
