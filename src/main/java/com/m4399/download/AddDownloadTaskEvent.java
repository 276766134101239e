/*
 * Carries one DownloadModel, which is fixed at construction, has no setter and is read back
 * through getDownloadModel.
 */
package com.m4399.download;

public class AddDownloadTaskEvent {

    private DownloadModel downloadModel;

    public AddDownloadTaskEvent(DownloadModel downloadModel) {
        this.downloadModel = downloadModel;
    }

    public DownloadModel getDownloadModel() {
        return downloadModel;
    }
}
