/*
 * Shows the system's install-confirmation screen for a package and repairs the download's status
 * when it closes. start packs the confirmation intent and the package name into extras. onCreate
 * launches that intent for a result and finishes at once if the launch throws. onActivityResult
 * checks the returned data before finishing.
 */
package com.m4399.download.install;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;

/**
 * <p>
 * 启动安装确认界面，并在返回时处理下载任务的状态
 */

public class CallbackActivity extends Activity {

    private static final int REQUEST_CODE_CONFIRM_INSTALLATION = 322;
    private static final String EXTRA_CONFIRMATION_INTENT = "confirmation_intent";
    private static final String EXTRA_PACKAGE_NAME = "install_packageName";

    /**
     * Filled from the extras in onCreate. While it is null or empty, onActivityResult skips the
     * status lookup.
     */
    private String packageName = "";

    public static void start(Context context, int sessionId, String packageName, Intent confirmationIntent) {
        Intent i = new Intent(context, CallbackActivity.class);
        i.putExtra(EXTRA_CONFIRMATION_INTENT, confirmationIntent);
        i.putExtra(EXTRA_PACKAGE_NAME, packageName);
        // This flag is needed because the caller may pass a non-Activity context, such as a
        // broadcast receiver's, and an activity can only be started from one of those in a new
        // task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONFIRM_INSTALLATION) {
            // 没有返回action时，状态为17的任务回退为4
            if (data == null || data.getAction() == null) {
                if (!TextUtils.isEmpty(packageName)) {
                    DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(packageName);
                    // Only a task still in IsInstalling is reset. Returned data carrying an action
                    // leaves the status untouched.
                    if (downloadModel != null && downloadModel.getStatus() == DownloadStatus.IsInstalling) {
                        downloadModel.setStatus(DownloadStatus.Success);
                    }
                }
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        Intent confirm = intent.getParcelableExtra(EXTRA_CONFIRMATION_INTENT);
        try {
            startActivityForResult(confirm, REQUEST_CODE_CONFIRM_INSTALLATION);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
