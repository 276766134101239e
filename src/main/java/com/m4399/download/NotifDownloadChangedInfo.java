/*
 * Pairs one download's model with the kind of change it had; both fields are final and set once,
 * so a posted instance stays the same while listeners read it.
 */
package com.m4399.download;

/**
 * The change of one download, posted on the bus under "tag.download.changed".
 */
public class NotifDownloadChangedInfo {

    private final DownloadModel mDownloadModel;
    private final DownloadChangedKind mDownloadChangedKind;

    public NotifDownloadChangedInfo(DownloadModel downloadModel, DownloadChangedKind downloadChangedKind) {
        this.mDownloadModel = downloadModel;
        this.mDownloadChangedKind = downloadChangedKind;
    }

    public DownloadModel getDownloadModel() {
        return mDownloadModel;
    }

    public DownloadChangedKind getDownloadChangedKind() {
        return mDownloadChangedKind;
    }
}
