/*
 * Permission status screen listing six rows: phone state, storage, camera, notifications, packages
 * and installs from unknown sources. Every onResume re-reads each permission and updates its row's
 * text and colour, so that changes made in the system settings show up on return. The phone state,
 * storage and camera rows bind a click that either requests the permission or, once it is granted,
 * opens the app's settings page. The other rows open their own system settings pages, except that
 * the packages row is hidden below API 22. A separate button asks for confirmation and then clears
 * all of the app's data.
 */
package com.sellavo.play.ui.settings.permission;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.common.Analytics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.databinding.ActivitySettingsPermissionBinding;

import permission.PermissionRequester;
import permission.PermissionUtils;

@Route(
        path = "/app/settings/permission",
        name = "系统授权设置"
)
public class SettingsPermissionActivity extends BaseSettingsPermissionActivity<ActivitySettingsPermissionBinding,ToolbarGrayBinding> {

    @Override
    public void onResume() {
        super.onResume();
        // Click listeners are rebound here because a row's action depends on the current state;
        // for example, granting the camera permission in system settings switches that row's click
        // from requesting to opening settings.
        refreshPhoneStateItem();
        refreshStorageItem();
        refreshCameraItem();
        refreshNotificationsItem();
        refreshPackagesItem();
        refreshInstallUnknownItem();
        bindCancelPermission();
    }

    private void refreshPhoneStateItem() {
        // Granted rows get the authorized text with the text_4level colour, and missing ones get
        // the apply text with primary_dark; the rows below follow the same pattern.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            binding.phoneState.setContentRes(R.string.settings_permission_authorized);
            binding.phoneState.setContentColor(R.color.text_4level);
            binding.phoneState.setOnClickListener(v -> openPhoneStateSettings(v));
        } else {
            binding.phoneState.setContentRes(R.string.settings_permission_apply);
            binding.phoneState.setContentColor(R.color.primary_dark);
            binding.phoneState.setOnClickListener(v -> requestPhoneStatePermission(v));
        }
    }

    private void refreshStorageItem() {
        // Both read and write storage must be granted for the row to show as authorized; only one
        // of them shows apply.
        if (PermissionUtils.hasPermissions(this,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            binding.storage.setContentRes(R.string.settings_permission_authorized);
            binding.storage.setContentColor(R.color.text_4level);
            binding.storage.setOnClickListener(v -> openStorageSettings(v));
        } else {
            binding.storage.setContentRes(R.string.settings_permission_apply);
            binding.storage.setContentColor(R.color.primary_dark);
            binding.storage.setOnClickListener(v -> requestStoragePermission(v));
        }
    }

    private void refreshCameraItem() {
        if (PermissionUtils.hasPermissions(this,Manifest.permission.CAMERA)) {
            binding.camera.setContentRes(R.string.settings_permission_authorized);
            binding.camera.setContentColor(R.color.text_4level);
            binding.camera.setOnClickListener(v -> openCameraSettings(v));
        } else {
            binding.camera.setContentRes(R.string.settings_permission_apply);
            binding.camera.setContentColor(R.color.primary_dark);
            binding.camera.setOnClickListener(v -> requestCameraPermission(v));
        }
    }

    private void refreshNotificationsItem() {
        if (PermissionUtils.areNotificationsEnabled(this)) {
            binding.notifications.setContentRes(R.string.settings_permission_authorized);
            binding.notifications.setContentColor(R.color.text_4level);
        } else {
            binding.notifications.setContentRes(R.string.settings_permission_apply);
            binding.notifications.setContentColor(R.color.primary_dark);
        }
        // Notifications are never requested at runtime here, so the click always opens the
        // notification settings, whether or not notifications are enabled.
        binding.notifications.setOnClickListener(v -> openNotificationSettings(v));
    }

    private void refreshPackagesItem() {
        // Below API 22 the row and its divider are hidden and no click is bound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding.packagesDivider.setVisibility(View.GONE);
            binding.packages.setVisibility(View.GONE);
        } else {
            if (PermissionUtils.hasPackagesPermission(this)) {
                binding.packages.setContentRes(R.string.settings_permission_authorized);
                binding.packages.setContentColor(R.color.text_4level);
            } else {
                binding.packages.setContentRes(R.string.settings_permission_apply);
                binding.packages.setContentColor(R.color.primary_dark);
            }
            binding.packages.setOnClickListener(v -> openPackagesSettings(v));
        }
    }

    private void refreshInstallUnknownItem() {
        // Only from API 26 does the row follow canRequestPackageInstalls; on older versions it
        // always shows authorized.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            binding.installUnknown.setContentRes(R.string.settings_permission_apply);
            binding.installUnknown.setContentColor(R.color.primary_dark);
        } else {
            binding.installUnknown.setContentRes(R.string.settings_permission_authorized);
            binding.installUnknown.setContentColor(R.color.text_4level);
        }
        binding.installUnknown.setOnClickListener(v -> openInstallUnknownSettings(v));
    }

    /**
     * Clicking a granted row opens the app's system settings page, where the user can change the
     * permission.
     */
    private void openCameraSettings(View view) {
        PermissionUtils.openAppSettings(this);
    }

    private void requestCameraPermission(View view) {
        // On success only this row is refreshed; on denial the app settings page opens so that the
        // user can grant the permission there.
        new PermissionRequester(this).request(Manifest.permission.CAMERA)
                .subscribe(success -> {
                    if (success) {
                        refreshCameraItem();
                    } else {
                        PermissionUtils.openAppSettings(this);
                    }
                });
    }

    private void openStorageSettings(View view) {
        PermissionUtils.openAppSettings(this);
    }

    private void requestStoragePermission(View view) {
        new PermissionRequester(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(success -> {
                    if (success) {
                        // DeviceId is told about the storage grant before the row refreshes.
                        DeviceId.get().grantedSDPermission();
                        refreshStorageItem();
                    } else {
                        PermissionUtils.openAppSettings(this);
                    }
                });
    }

    private void openPhoneStateSettings(View view) {
        PermissionUtils.openAppSettings(this);
    }

    private void requestPhoneStatePermission(View view) {
        new PermissionRequester(this).request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(success -> {
                    if (success) {
                        refreshPhoneStateItem();
                    } else {
                        PermissionUtils.openAppSettings(this);
                    }
                });
    }

    private void openPackagesSettings(View view) {
        PermissionUtils.openPackagesSettings(this);
    }

    private void openInstallUnknownSettings(View view) {
        PermissionUtils.openInstallUnknownSettings(this);
    }

    private void openNotificationSettings(View view) {
        // If opening the notification settings throws, the general app settings page opens
        // instead.
        try {
            PermissionUtils.openNotificationSettings(this);
        } catch (Exception e) {
            PermissionUtils.openAppSettings(this);
        }
    }

    private void bindCancelPermission() {
        // Bound on every resume; each call replaces the previous listener.
        binding.cancelPermission.setOnClickListener(v -> showClearCacheDialog(v));
    }

    /**
     * Static, so it uses no activity state; the analytics event is logged when the dialog is
     * shown, not when the user confirms.
     */
    private static void showClearCacheDialog(View view) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.settings_permission_cancel_content);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(R.string.button_sure_default, () -> clearAppData());
        // Touches outside do not dismiss the dialog, so only its buttons close it.
        dialog.setCancelOnTouchOutside(false);
        dialog.show();
        Analytics.logEvent("revoke_authorzation");
    }

    private static void clearAppData() {
        // pm clear wipes the package's data, which also resets its runtime permissions and stops
        // its process; that is how this screen revokes everything at once.
        try {
            // Clears this app's data.
            Runtime.getRuntime().exec("pm clear " + ContextUtils.getContext().getPackageName());
        } catch (Exception e) {
        }
    }
}
