/*
 * Test screen that lists each permission the app package requests, shows their count, and copies
 * the list to the clipboard on long press. onResume rebuilds the text from
 * AppPackageUtils.getRequestedPermissions in a StringBuilder that the long-press handler later
 * copies.
 */
package com.sellavo.play.ui.settings.testconfig;

import app.common.AppPackageUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.databinding.ActivityTestPermissionBinding;
import com.hjq.toast.ToastUtils;

public class TestPermissionActivity
        extends TestPermissionBaseActivity<ActivityTestPermissionBinding> {

    private StringBuilder permissionText = new StringBuilder();

    public static void start(Context context) {
        Intent intent = new Intent(context, TestPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so each resume starts from an empty list instead of appending duplicates.
        permissionText.setLength(0);
        String[] requested = AppPackageUtils.getRequestedPermissions(this);
        if (requested != null) {
            for (String permission : requested) {
                permissionText.append(permission).append("\n");
            }
            binding.requested.setText(permissionText.toString());
            // For three requested permissions this shows 共3个权限.
            binding.num.setText("共" + requested.length + "个权限");
        }

        binding.requested.setOnLongClickListener(this::onCopyPermissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private boolean onCopyPermissions(View v) {
        ClipboardUtils.setText(this, permissionText.toString());
        ToastUtils.show("复制成功");
        // Returning false leaves the long click unconsumed, so the view's other long-press
        // handling may still run.
        return false;
    }
}
