/*
 * Static steps for starting and tracking app downloads. Past its null check, prepareDownload runs
 * the storage, run-version, mobile-network and listener checks in order through an
 * OnPrepareListener, and ends in exactly one of onStartDownload or onCancelDownload. doDownload
 * resumes a matching DownloadManager task or registers a new one and posts it on RxBus.
 * onDownloadStatusChanged maps install and task state to one UI callback, and deleteDownload
 * removes a task's files and rewinds its split and OBB parts.
 */
package com.m4399.download;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.m4399.download.utils.NetworkStatusManager;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.utils.FileUtils;

import java.io.File;
import java.util.List;

public class DownloadHelper {
    /**
     * 网络情况检测
     */
    public static boolean checkMobileNet(Context context, OnPrepareListener onPrepareListener){
        // Starts as true, so a Wi-Fi connection passes without asking the listener.
        boolean checkSuccessed = true;
        if(!NetworkStatusManager.checkIsWifi()){
            if(onPrepareListener != null){
                checkSuccessed = onPrepareListener.confirmMobileNet(context);
            }else{
                checkSuccessed = false;
            }
        }
        return checkSuccessed;

    }

    /**
     * 存储空间检测
     */
    public static boolean checkStorage(Context context, OnPrepareListener onPrepareListener, boolean isSplitPackagePreEnv){
        // The listener is used unconditionally, so it must be non-null. Outside split-package
        // mode, or when it has no model, the size comes from getDownloadSize and the package name
        // stays empty.
        long needSpace = onPrepareListener.getDownloadSize();
        String pkgName = "";
        if(isSplitPackagePreEnv){
            if(null != onPrepareListener.getDownloadModel()){
                pkgName = onPrepareListener.getDownloadModel().getPackageName();
                needSpace =onPrepareListener.getDownloadModel().getNeedSpaceBytes();
            }
        }
        int storageType = onPrepareListener.confirmStorage(context,
                StorageManager.getStorageFreeSpace(needSpace, pkgName));
        onPrepareListener.setStorageType(storageType);
        // The listener's answer is stored before the test. Only -1 counts as failure, and any
        // other storage type passes.
        return storageType != -1;

    }

    /**
     * 删除游戏下载时生成的文件
     */
    public static void deleteDownload(DownloadModel downloadModel){
        //删除日志文件
        FileUtils.deleteFile((String) downloadModel.getExtra("log_file"));
        //删除原游戏文件
        FileUtils.deleteFile(downloadModel.getFileName());
        //删除已下载切片
        if(downloadModel.isSplitApk()){
            List<String> splitApkSavePaths = downloadModel.getSplitApkSavePaths();
            // Slices are deleted, and the model is rewound, only when saved slice paths exist.
            if(splitApkSavePaths != null && !splitApkSavePaths.isEmpty()){
                for (String deleteFile : splitApkSavePaths) {
                    FileUtils.deleteFile(deleteFile);
                }
                List<SplitApkModel.ApkInfo> downloadUrlAndMd5List = downloadModel.getSplitApkInfos();
                if(downloadUrlAndMd5List!= null && !downloadUrlAndMd5List.isEmpty()){
                    // Points the model back at the first slice, with zeroed progress extras and no
                    // file name, ETag, MIME type or handler, so a new download begins from slice
                    // 0.
                    downloadModel.setDownloadUrl(downloadUrlAndMd5List.get(0).getDownloadUrl());
                    downloadModel.setDownloadMd5(downloadUrlAndMd5List.get(0).getDownloadMd5());
                    downloadModel.putExtra("split_current_down_index",0);
                    downloadModel.putExtra("split_apk_downloaded", 0);
                    downloadModel.setFileName("");
                    downloadModel.setHeaderETag("");
                    downloadModel.setMimeType("");
                    downloadModel.setDownloadResponseHandler(null);
                }
            }

        }
        // Checked for every model, split or not. If a model has both slices and OBB files, this
        // reset runs last and leaves the model on the first OBB URL.
        List<String> obbSavePaths = downloadModel.getObbSavePathList();
        if(obbSavePaths!= null && !obbSavePaths.isEmpty()){
            for (String deleteFile : obbSavePaths) {
                FileUtils.deleteFile(deleteFile);
            }
            List<OBBModel.ObbInfo> obbList = downloadModel.getObbList();
            if(obbList!= null && !obbList.isEmpty()){
                downloadModel.setDownloadUrl(obbList.get(0).getDownloadUrl());
                downloadModel.setDownloadMd5(obbList.get(0).getDownloadMd5());
                downloadModel.putExtra("obb_current_down_index",0);
                downloadModel.putExtra("obb_downloaded", 0);
                downloadModel.setFileName("");
                downloadModel.setHeaderETag("");
                downloadModel.setMimeType("");
                downloadModel.setDownloadResponseHandler(null);
            }
        }

    }

    /**
     * 数据准备成功正式下载方法
     */
    public static synchronized DownloadModel doDownload(IDownloadModel model, int resType, int status, boolean isResume){
        // Synchronized on the class, so concurrent calls run one at a time. A -1 resource type, a
        // null model or an empty URL returns null without changing anything.
        if(resType == -1){
            return null;
        }
        if(model == null){
            return null;
        }
        String downloadUrl = model.getDownloadUrl();
        if(TextUtils.isEmpty(downloadUrl)){
            return null;
        }
        DownloadModel downModel = DownloadManager.getInstance().getDownloadInfo(model.getPackageName());
        if(downModel != null){
            // Set before the checks below; only the finished-with-file branch sets it back to
            // false.
            downModel.setStartDownload(true);
            // 续传或者状态错误强制恢复下载
            if(isResume || downModel.getDownloadUrl().equals(downloadUrl)){

                int downLoadState = downModel.getStatus();
                // A finished task whose file still exists is returned as it is. If the file is
                // gone, the task is cancelled and a fresh one is created below.
                if(downLoadState == DownloadStatus.Success || downLoadState == DownloadStatus.Installed || downLoadState == DownloadStatus.InstalledAndNoFile){
                    if(new File(downModel.getFileName()).exists()){
                        downModel.setStartDownload(false);
                        return downModel;
                    }else{
                        //如果用户安装文件已经删除，需要取消下载任务
                        DownloadManager.getInstance().cancelDownload(downModel);
                    }
                }else{
                    // Any other state, including failures and pauses, is resumed on the existing
                    // task.
                    DownloadManager.getInstance().resumeDownload(downModel);
                    return downModel;
                }
            }
        }

        // Reached when there is no existing task, when a finished task's file was deleted, or when
        // the URL differs and isResume is false.
        downModel = DownloadInfoHelper.createDownloadTask(model, resType, status);
        if(!NetworkStatusManager.getCurrentNetwork().checkIsWifi()){
            downModel.isMobileNetDownload = true;
        }
        DownloadManager.getInstance().addDownloadTask(downModel);

        // Posted only for newly created tasks; resumed or finished tasks return earlier without
        // it.
        RxBus.get().post("tag.download.begin", downModel);

        return downModel;
    }

    /**
     * Treats the package as installed when either its package name or, if set, its SaiPkgName is
     * installed.
     */
    public static boolean isInstall(DownloadModel pInfo){
        boolean installed = ApkInstallHelper.checkInstalled(pInfo.getPackageName());
        if(!installed && !TextUtils.isEmpty(pInfo.getSaiPkgName())){
            installed = ApkInstallHelper.checkInstalled(pInfo.getSaiPkgName());
        }
        return installed;

    }

    /**
     * 下载状态改变
     */
    public static void onDownloadStatusChanged(String packageName, String saiPackageName, IDownloadUIChangedListener onDownloadUIChangedListener){
        // Does nothing without a listener or a package name. The second package name is checked
        // only when no task exists for the first.
        if(onDownloadUIChangedListener != null && !TextUtils.isEmpty(packageName)){
            DownloadModel downModel = DownloadManager.getInstance().getDownloadInfo(packageName);
            boolean installed = ApkInstallHelper.checkInstalled(packageName);
            if(!installed && downModel == null && !TextUtils.isEmpty(saiPackageName)){
                installed = ApkInstallHelper.checkInstalled(saiPackageName);
            }
            // Installed with no task reports onInstalled with a null model. No task and not
            // installed reports onCancel, also with a null model.
            if(installed && downModel == null){
                onDownloadUIChangedListener.onInstalled(downModel);
            }else{
                if(downModel != null){
                    switch (downModel.getStatus()){
                        // Every in-progress, paused or network-waiting state is shown as running.
                        case DownloadStatus.Runing:
                        case DownloadStatus.Pending:
                        case DownloadStatus.Pausing:
                        case DownloadStatus.Paused:
                        case DownloadStatus.NetworkError:
                        case DownloadStatus.WaitNetwork:
                            onDownloadUIChangedListener.onRunning(downModel);
                            break;
                        case DownloadStatus.Success:
                            onDownloadUIChangedListener.onSuccess(downModel);
                            break;
                        case DownloadStatus.Installed:
                        case DownloadStatus.InstalledAndNoFile:
                            // Clears the upgrade flag on the model itself before onInstalled
                            // receives it.
                            downModel.setUpgrade(false);
                            onDownloadUIChangedListener.onInstalled(downModel);
                            break;
                        case DownloadStatus.Cancel:
                            onDownloadUIChangedListener.onCancel(downModel);
                            break;
                        case DownloadStatus.SpaceError:
                            onDownloadUIChangedListener.onSpaceError(downModel);
                            break;
                        case DownloadStatus.FileMd5Error:
                            onDownloadUIChangedListener.onFileMd5Error(downModel);
                            break;
                        // An uninstalled package that still has a task is shown like a successful
                        // download.
                        case DownloadStatus.UnInstalled:
                            onDownloadUIChangedListener.onSuccess(downModel);
                            break;
                        case DownloadStatus.IsInstalling:
                            onDownloadUIChangedListener.onInstalling(downModel);
                            break;
                        default:
                            onDownloadUIChangedListener.onFailure(downModel);
                            break;
                    }
                }else{
                    onDownloadUIChangedListener.onCancel(downModel);
                }
            }
        }
    }

    /**
     * 下载准备工作
     */
    public static void prepareDownload(Context context, OnPrepareListener onPrepareListener){
        // Returns without calling onStartDownload or onCancelDownload, so the caller gets no
        // callback.
        if(context == null || onPrepareListener == null){
            return;
        }
        // The listener's model must be a non-null IAppDownloadModel, because it is cast here and
        // read below.
        IAppDownloadModel downloadModel= (IAppDownloadModel) onPrepareListener.getDownloadModel();
        //存储空间检查
        boolean prepared =  checkStorage(context, onPrepareListener, false);
        int minCode = downloadModel.getRunVersionCode();
        // Asks only when the app needs a newer platform: a run version code of 30 on SDK 29 calls
        // confirmRunVersion, but on SDK 30 it does not.
        if(prepared && minCode > Build.VERSION.SDK_INT){
            prepared = onPrepareListener.confirmRunVersion(context);
        }

        //网络信息检查
        if(prepared) prepared = checkMobileNet(context, onPrepareListener);

        //执行单步准备工作
        if(prepared){
            // Each step runs only if every earlier one passed, so a failed check stops all later
            // prompts.
            prepared = onPrepareListener.onPrepare(context);
        }

        //如果都准备好了, 开始下载
        if(prepared){
            onPrepareListener.onStartDownload();
        }else{
            onPrepareListener.onCancelDownload();
        }
    }
}
