/*
 * Installs a group of split APK files as one package through the platform PackageInstaller, doing
 * all the work on one background thread. The singleton is built on the first getInstance call.
 * Building it abandons any sessions this app left open, then registers InstallerStateReceiver for
 * the "action_sai_install_info" broadcast that each commit reports to. installApkFiles writes
 * every saved split into a single session and commits it with a PendingIntent that carries the
 * package name. On failure it abandons the session and moves the model out of the installing
 * status.
 */
package com.m4399.download.install;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.download.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 通过 PackageInstaller 安装 split apk
 */
public class SplitApkInstaller {
    private PackageInstaller mPackageInstaller;
    private Context mContext;
    /**
     * A single thread runs queued installs one at a time in the order installApkFiles was called,
     * so two sessions are never written at once.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private InstallerStateReceiver mBroadcastReceiver;
    /**
     * Holds only the application context taken in the constructor, not an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static SplitApkInstaller sInstance;

    private SplitApkInstaller(Context context) {
        // Keeping the application context means the long-lived singleton does not hold the
        // caller's Activity.
        mContext = context.getApplicationContext();
        mPackageInstaller = mContext.getPackageManager().getPackageInstaller();
        // 首先清除之前废弃的session
        cleanOldSessions();
        mBroadcastReceiver = new InstallerStateReceiver();
        mContext.registerReceiver(mBroadcastReceiver, new IntentFilter("action_sai_install_info"));
        // Assigned here so that later getInstance calls return this object.
        sInstance = this;
    }

    /**
     * getMySessions lists only sessions this app created. A failing abandon is logged and the loop
     * goes on. Returns true when at least one abandon call returned normally.
     */
    private boolean cleanOldSessions() {
        List<PackageInstaller.SessionInfo> sessionList = mPackageInstaller.getMySessions();
        boolean found = false;
        for (PackageInstaller.SessionInfo info : sessionList) {
            try {
                mPackageInstaller.abandonSession(info.getSessionId());
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return found;
    }

    /**
     * Copies in 1 MiB chunks until read returns no more bytes. Neither stream is closed here; the
     * caller's try-with-resources owns them.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[1024 * 1024]; int count;
        while ((count = in.read(buffer)) > 0) out.write(buffer, 0, count);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static SplitApkInstaller getInstance(Context context) {
        return sInstance == null ? new SplitApkInstaller(context) : sInstance;
    }

    @SuppressLint("DefaultLocale")
    protected void installApkFiles(final DownloadModel downloadModel) {
        // The method returns at once; everything below runs later on the executor thread.
        mExecutor.execute(()->{
            List<String> splitApkSavePaths = downloadModel.getSplitApkSavePaths();
            // With no paths the task returns without changing the model's status.
            if (mContext == null || splitApkSavePaths == null || splitApkSavePaths.isEmpty()) {
                //没有需要安装的 apk 包
                return;
            }

            // Set before the session exists, so the status reads installing even while the files
            // are being copied.
            downloadModel.setStatus(DownloadStatus.IsInstalling);
            PackageInstaller.Session session = null;
            try {
                PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                params.setInstallLocation(PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    params.setInstallReason(PackageManager.INSTALL_REASON_USER);
                // The id from createSession is used to open the session and later as the
                // PendingIntent request code.
                final int sessionId = mPackageInstaller.createSession(params);
                session = mPackageInstaller.openSession(sessionId);

                int anInt = R.string.install_split_apk_tip;
                ToastUtils.show(anInt);
                // Entry names must be unique within one session. For three paths the entries
                // become 0.apk, 1.apk and 2.apk.
                int apkPartIndex = 0;
                for (String splitApkSavePath : splitApkSavePaths) {
                    File file = new File(splitApkSavePath);
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = session.openWrite( String .format("%d.apk", apkPartIndex++), 0, file.length())) {
                        copyStream(in, out);
                        // Flushes the written bytes to storage before the stream is closed and the
                        // session committed.
                        session.fsync(out);
                    }
                }

                // This action matches the filter the receiver was registered with in the
                // constructor.
                Intent intent = new Intent("action_sai_install_info");
                intent.putExtra("pkgName", downloadModel.getPackageName());
                // The session id is the request code, so each install gets its own
                // PendingIntent and keeps its own pkgName extra.
                session.commit(PendingIntent.getBroadcast(mContext, sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender());
            } catch (Exception ex) {
                if (ex instanceof IOException) {
                    // Only an IOException, such as a failed open or copy, shows the low-memory
                    // toast; other exceptions fail silently.
                    ToastUtils.show(R.string.phone_memory_not_enough);
                }
                downloadModel.setStatus(DownloadStatus.Success);
                // Abandoning discards every entry already written into this session.
                if (session != null) session.abandon();
            } finally {
                // Runs after both commit and abandon, releasing this app's handle on the session.
                if (session != null) session.close();
            }
        });
    }
}
