package com.m4399.download;

/**
 * 下载状态
 */
public interface DownloadStatus {
    // 下载中
    int Runing = 0;
    // 等待下载任务
    int Pending = 1;
    // 暂停中
    int Pausing = 2;
    // 已暂停
    int Paused = 3;
    // 成功
    int Success = 4;
    // 已安装
    int Installed = 5;
    // 下载失败
    int Cancel = 6;
    // 网络连接异常
    int NetworkError = 7;
    // 下载文件校验失败
    int FileMd5Error = 8;
    // 空间不足
    int SpaceError = 9;
    // 未安装
    int UnInstalled = 10;
    // 已安装,未下载
    int InstalledAndNoFile = 11;
    // 等待网络
    int WaitNetwork = 12;

    /**
     * Codes are compared as plain ints, as in setInterrupt, so existing values must stay
     * unchanged.
     */
    int PendingWaitNetwork = 13;

    int IsInstalling = 17;

    String INSTALLER_APK_FLAG = ".kbinstaller";
}
