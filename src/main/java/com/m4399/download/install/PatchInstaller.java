/*
 * Installs a game downloaded as a patch by first applying the patch to the APK of the installed
 * package, which produces a full APK for the normal silent install. Progress goes to the
 * subscriber as status 18 while merging and 4 afterwards, and onNext() writes these onto the
 * DownloadModel. If the model is still marked as a patch after merging, isInstall is cleared and
 * the parent's pre-install step is skipped.
 */
package com.m4399.download.install;

import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.helpers.AppNativeHelper;
import com.m4399.framework.utils.FileUtils;

import java.io.File;

import rx.Subscriber;

/**
 * 补丁类型游戏安装
 */
public class PatchInstaller extends SlientInstaller {

    protected PatchInstaller(DownloadModel downloadModel) {
        super(downloadModel);
    }

    @Override
    protected void onPreInstall(Subscriber<? super Integer> subscriber) {
        if (mDownloadModel.isPatch()) {
            subscriber.onNext(18);
            mergePatch(mDownloadModel);
            subscriber.onNext(4);
            // mergePatch() clears the patch flag only on success, so a flag that is still set
            // means the merge failed.
            if (mDownloadModel.isPatch()) {
                isInstall = false;
                return;
            }
        }
        super.onPreInstall(subscriber);
    }

    private void mergePatch(DownloadModel downloadModel) {
        if (downloadModel.isPatch()) {
            File oldFile = ApkInstallHelper.getInstalledAppFile(downloadModel.getPackageName());
            mergePatch(oldFile, downloadModel);
        }
    }

    /**
     * Returns true only when the old file exists and the native patch returns 0. In that case the
     * patch file is deleted and the model is pointed at the merged file.
     */
    public static boolean mergePatch(File oldFile, DownloadModel info) {
        if (oldFile != null && oldFile.exists()) {
            oldFile.setReadOnly();
            String filePath = info.getFileName();
            String fileName = "";
            String fileSuffix = "";
            // The target is the patch path without "-patch": "/dl/game-patch.apk" gives folder
            // "/dl", name "game" and suffix "apk". A path with no slash leaves both folder and
            // name empty.
            String folderName = filePath.replace("-patch", "");
            int lastIndexofSlant = folderName.lastIndexOf('/');
            if (lastIndexofSlant > -1) {
                fileName = folderName.substring(lastIndexofSlant + 1);
                folderName = folderName.substring(0, lastIndexofSlant);
            } else {
                folderName = "";
            }
            if (fileName.lastIndexOf('.') > -1
                    && fileName.lastIndexOf('.') < fileName.length()) {
                fileSuffix = fileName.substring(fileName.lastIndexOf('.') + 1);
                fileName = fileName.substring(0, fileName.lastIndexOf('.'));
            }
            String newPath = FileUtils.bulidFileNameAndCheckExist(folderName,
                    fileName, fileSuffix);
            int result = AppNativeHelper.applyPatch(oldFile.getPath(), filePath,
                    newPath);
            if (result == 0) {
                FileUtils.deleteFile(filePath);
                info.setFileName(newPath);
                info.setIsPatch(false);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onNext(Integer status) {
        // Maps the two merge statuses onto the model; any other status goes to the parent.
        switch (status) {
            case 4:
                mDownloadModel.setStatus(DownloadStatus.Success);
                break;
            case 18:
                mDownloadModel.setStatus(18);
                break;
            default:
                super.onNext(status);
                break;
        }
    }
}
