package com.m4399.download;

/**
 * Sources of downloads and the folder each one's files go to.
 */
public final class DownloadSource {

    /** Games and apps from the store. */
    public static final int APP = 0;

    private DownloadSource() {
    }

    /**
     * @return the sub-folder, under the download root, for the source's files
     */
    public static String getPathBySourcekind(int sourceKind) {
        return sourceKind == APP ? "apk" : "download" + sourceKind;
    }
}
