/*
 * A list of split APK parts for one download, each with its own URL, file name, MD5 and size.
 * getSize adds up the part sizes to give the total bytes.
 */
package com.m4399.download;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SplitApkModel implements Serializable {

    private List<ApkInfo> list = new ArrayList<>();

    /**
     * Argument order is URL, file name, MD5, size, which differs from OBBModel.addObbInfo. Each
     * call appends a part, even if it duplicates one already added.
     */
    public void addApkInfo(String downloadUrl, String apkFileName, String downloadMD5, long downloadSize) {
        ApkInfo apkInfo = new ApkInfo();
        apkInfo.setDownloadUrl(downloadUrl);
        apkInfo.setApkFileName(apkFileName);
        apkInfo.setDownloadMD5(downloadMD5);
        apkInfo.setDownloadSize(downloadSize);
        list.add(apkInfo);
    }

    /**
     * Returns 0 for an empty list. For example, parts of 40 and 60 bytes give 100.
     */
    public long getSize() {
        if (list.isEmpty()) {
            return 0;
        }
        long sizeModel = 0;
        for (ApkInfo apkInfo : list) {
            sizeModel += apkInfo.getDownloadSize();
        }
        return sizeModel;
    }

    public List<ApkInfo> getList() {
        return list;
    }

    /**
     * Replaces the list by reference. A null list makes later getSize and addApkInfo calls throw
     * NullPointerException.
     */
    public void setList(List<ApkInfo> list) {
        this.list = list;
    }

    public static class ApkInfo implements Serializable {
        /**
         * Fields start as empty strings and 0, so unset values are never null.
         */
        private String downloadUrl = "";
        private String apkFileName = "";
        private String downloadMD5 = "";
        private long downloadSize = 0;

        public String getApkFileName() {
            return apkFileName;
        }

        public String getDownloadMd5() {
            return downloadMD5;
        }

        public long getDownloadSize() {
            return downloadSize;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
        }

        public void setDownloadMD5(String downloadMD5) {
            this.downloadMD5 = downloadMD5;
        }

        public void setDownloadSize(long downloadSize) {
            this.downloadSize = downloadSize;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
