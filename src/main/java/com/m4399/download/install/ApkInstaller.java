package com.m4399.download.install;

import android.content.Context;
import android.text.TextUtils;

import com.m4399.download.DownloadModel;
import com.m4399.framework.BaseApplication;

import java.io.File;

import app.install.FileProviderConfig;
import app.install.PackageUtils;

/**
 * Installs a downloaded package through the system installer. Subclasses add the install ways
 * that come first (root install, patch merge, unpacking).
 */
public class ApkInstaller {

    protected final DownloadModel mDownloadModel;

    protected ApkInstaller(DownloadModel downloadModel) {
        this.mDownloadModel = downloadModel;
    }

    /**
     * @return the package file to install
     */
    public String getApkFilePath() {
        return mDownloadModel == null ? null : mDownloadModel.getFileName();
    }

    /**
     * Opens the system installer on the package; a missing file is not installed.
     */
    public void install() {
        String path = getApkFilePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Context context = BaseApplication.getApplication();
        PackageUtils.installApk(context, FileProviderConfig.authority, file);
    }
}
