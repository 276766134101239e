/*
 * Backs the download and install settings screen, which has four switches: auto-download updates,
 * progress notifications, auto-delete packages and Wi-Fi download. Three switches are seeded from
 * AutoDownloadSettings in onCreate and the progress switch in onResume, and each toggle is saved
 * on a background thread through TaskRunner to Config or KVUtils. The progress switch handles its
 * own clicks. If system notifications are off, it opens the notification settings and sets
 * pendingNotifySetting, which onResume consumes to switch it on once the user returns with
 * notifications enabled. Ten quick taps on the auto-delete group open a download log dialog.
 */
package com.sellavo.play.ui.settings.download;

import app.common.AppPackageUtils;
import app.common.AutoDownloadSettings;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

import app.event.DownloadPauseAllEvent;
import app.http.TaskRunner;
import app.net.DownloadScheduler;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.databinding.ActivitySettingsDownloadBinding;
import com.sellavo.play.ui.settings.download.log.DownloadLogDialog;
import com.m4399.download.DownloadConfigKey;
import com.m4399.download.StorageManager;
import com.m4399.framework.config.Config;

import download.ObbDownloadHelper;

@Route(name = "下載與安裝設置", path = "/app/settings/download")
public class SettingsDownloadActivity extends Hilt_SettingsDownloadActivity<SettingsDownloadViewModel,
        ActivitySettingsDownloadBinding, ToolbarGrayBinding> {

    private final int CLICK_COUNT = 10;
    /**
     * Times of the last CLICK_COUNT taps in uptime milliseconds, oldest at index 0; a fresh array
     * holds zeros until ten taps are recorded.
     */
    private long[] clickTimes = new long[CLICK_COUNT];
    private final long CLICK_INTERNAL = 1000 * 10;

    /**
     * Set when a progress switch click found notifications disabled and sent the user to the
     * system settings; onResume clears it when it finishes that click.
     */
    private boolean pendingNotifySetting;

    /**
     * If the switch is turned on without WRITE_EXTERNAL_STORAGE permission, asks for it from the
     * top activity and leaves onAutoDownloadSwitchOn to the request's callback. If the permission
     * is held, tells the scheduler straight away. Turning the switch off only saves.
     */
    private static void onAutoDownloadUpdateChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ObbDownloadHelper.getInstance().requestPermission(
                        ActivityCollector.getInstance().getTopActivity(),
                        () -> openStorageDirectory()
                );
            } else {
                DownloadScheduler.getInstance().onAutoDownloadSwitchOn();
            }
        }
        // Saved for both states, even while a permission request is pending, so the stored value
        // follows the switch rather than the permission outcome.
        TaskRunner.runInBackground(() -> saveAutoDownloadUpdate(isChecked));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAutoDownloadUpdateSwitch();
        initProgressSwitch();
        initAutoDeleteFileSwitch();
        initWifiSwitch();
        // Drops the primary storage prefix. A root of /storage/emulated/0 shows as the label
        // followed by /Sellavo/bazaar.
        String storagePath = StorageManager.getStorageRootPath()
                .replace("/storage/emulated/0", "");
        StringBuilder downloadPathBuilder = new StringBuilder();
        downloadPathBuilder.append(getString(R.string.download_install_download_path))
                .append(storagePath)
                .append("/Sellavo/bazaar");
        binding.downloadDirectory.setText(downloadPathBuilder);
        binding.autoDeleteSwitchGroup.setOnClickListener(this::onAutoDeleteSwitchGroupClicked);
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isNotifyEnable = AppPackageUtils.isNotificationEnabled();
        // Shown on only when the system allows notifications and the saved preference is on;
        // refreshing it here means a return from the system settings is reflected.
        if (isNotifyEnable && AutoDownloadSettings.isProgressNotification()) {
            binding.progressSwitch.setChecked(true);
        } else {
            binding.progressSwitch.setChecked(false);
        }

        // Turn the switch on once the user has come back with notifications enabled
        if (pendingNotifySetting && isNotifyEnable && !binding.progressSwitch.isChecked()) {
            pendingNotifySetting = false;
            // performClick goes through onProgressSwitchClicked, which, with notifications now
            // enabled, toggles the switch, posts DownloadPauseAllEvent and saves instead of
            // reopening the settings.
            binding.progressSwitch.performClick();
        }
    }

    private void initAutoDownloadUpdateSwitch() {
        // The checked state is restored before the listener is attached, so restoring it neither
        // saves again nor starts the permission request.
        binding.autoDownloadUpdate.setChecked(AutoDownloadSettings.isAutoDownloadUpdate());
        binding.autoDownloadUpdate.setOnCheckedChangeListener(SettingsDownloadActivity::onAutoDownloadUpdateChanged);
    }

    private void initProgressSwitch() {
        binding.progressSwitch.setOnClickListener(this::onProgressSwitchClicked);
    }

    private void onProgressSwitchClicked(View view) {
        // Nothing is toggled or saved here; the flag lets onResume complete this click after the
        // user returns.
        if (!AppPackageUtils.isNotificationEnabled()) {
            pendingNotifySetting = true;
            AppPackageUtils.startNotifySetting(this);
            return;
        }
        boolean isChecked = binding.progressSwitch.isChecked();
        // Sets the inverse of the state read above. The same read value goes to
        // saveProgressNotification, which stores its negation, so the stored flag matches the
        // state set here.
        binding.progressSwitch.setChecked(!isChecked);
        EventBus.getDefault().post(new DownloadPauseAllEvent(!isChecked));
        TaskRunner.runInBackground(() -> saveProgressNotification(isChecked));
    }

    private void initAutoDeleteFileSwitch() {
        binding.autoDeleteFileSwitch.setChecked(AutoDownloadSettings.isAutoClearPackage());
        binding.autoDeleteFileSwitch.setOnCheckedChangeListener(SettingsDownloadActivity::onAutoDeleteFileChanged);
    }

    private void initWifiSwitch() {
        binding.wifiSwitch.setChecked(AutoDownloadSettings.isWifiDownload());
        binding.wifiSwitch.setOnCheckedChangeListener(SettingsDownloadActivity::onWifiSwitchChanged);
    }

    // Opens the download log after CLICK_COUNT taps within CLICK_INTERNAL milliseconds
    private void onAutoDeleteSwitchGroupClicked(View view) {
        // Shifts the window left, dropping the oldest tap, before this tap is recorded at the end.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // clickTimes[0] is the tap nine before this one. If the first of ten taps came at 5,000 ms
        // and this one at 14,000 ms, then 5,000 >= 4,000 and the log opens.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - CLICK_INTERNAL)) {
            showDownloadLog();
            // Cleared so another log needs ten fresh taps, not just one more.
            clickTimes = new long[CLICK_COUNT];
        }
    }

    private static void openStorageDirectory() {
        // Passed to requestPermission as its callback in onAutoDownloadUpdateChanged.
        DownloadScheduler.getInstance().onAutoDownloadSwitchOn();
    }

    private static void onAutoDeleteFileChanged(CompoundButton buttonView, boolean isChecked) {
        TaskRunner.runInBackground(() -> saveAutoClearPackage(isChecked));
    }

    private static void onWifiSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        TaskRunner.runInBackground(() -> saveWifiDownload(isChecked));
    }

    private static void saveAutoDownloadUpdate(boolean isChecked) {
        Config.setValue(DownloadConfigKey.IS_AUTO_DOWNLOAD_UPDATE_GAME, isChecked);
    }

    private static void saveProgressNotification(boolean isChecked) {
        KVUtils.get().putBoolean("progress_notifications_switch", !isChecked);
    }

    private static void saveAutoClearPackage(boolean isChecked) {
        Config.setValue(DownloadConfigKey.IS_PACKAGE_AUTOCLEAR, isChecked);
    }

    private static void saveWifiDownload(boolean isChecked) {
        Config.setValue(DownloadConfigKey.IS_WIFI_DOWNLOAD, isChecked);
    }

    private void showDownloadLog() {
        new DownloadLogDialog().show();
    }
}
