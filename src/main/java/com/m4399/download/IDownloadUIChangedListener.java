package com.m4399.download;

/**
 * When the download status changes, notify the UI to display the changes
 */
public interface IDownloadUIChangedListener {
    /**
     * The download is running
     */
    void onRunning(DownloadModel downloadModel);

    /**
     * The download progress was updated
     */
    void onUpdateProgress(DownloadModel downloadModel);

    /**
     * Download succeeded
     */
    void onSuccess(DownloadModel downloadModel);

    /**
     * Download failed
     */
    void onFailure(DownloadModel downloadModel);

    /**
     * Download canceled
     */
    void onCancel(DownloadModel downloadModel);

    /**
     * md5 value incorrect
     */
    void onFileMd5Error(DownloadModel downloadModel);

    /**
     * Not enough space
     */
    void onSpaceError(DownloadModel downloadModel);

    /**
     * Installing
     */
    void onInstalling(DownloadModel downloadModel);

    /**
     * Installed, but there is no apk file
     */
    void onInstalledAndNoFile(DownloadModel downloadModel);

    /**
     * Completed installation
     */
    void onInstalled(DownloadModel downloadModel);

    /**
     * Not installed
     */
    void onUnInstalled(DownloadModel downloadModel);

    /**
     * Waiting for the network to be confirmed
     */
    void onConfirmNetwork(DownloadModel downloadModel);
}
