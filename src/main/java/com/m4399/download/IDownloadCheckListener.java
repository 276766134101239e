package com.m4399.download;

/**
 * Told when a download that waited for the user's checks (network, storage) starts or is given up.
 */
public interface IDownloadCheckListener {

    void onStartDownload();

    void onCancelDownload();
}
