/*
 * A list of OBB file entries attached to a download, each with its own URL, MD5, file name and
 * size. getSize adds up the entry sizes to give the total bytes.
 */
package com.m4399.download;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OBBModel implements Serializable {

    private List<ObbInfo> list = new ArrayList<>();

    /**
     * Argument order is URL, MD5, file name, size. Each call appends an entry, even if it
     * duplicates one already added.
     */
    public void addObbInfo(String downloadUrl, String downloadMD5, String obbFileName, long downloadSize) {
        ObbInfo obbInfo = new ObbInfo();
        obbInfo.setDownloadUrl(downloadUrl);
        obbInfo.setDownloadMD5(downloadMD5);
        obbInfo.setObbFileName(obbFileName);
        obbInfo.setDownloadSize(downloadSize);
        list.add(obbInfo);
    }

    /**
     * Returns 0 for an empty list. For example, entries of 100 and 250 bytes give 350.
     */
    public long getSize() {
        if (list.isEmpty()) {
            return 0;
        }
        long sizeModel = 0;
        for (ObbInfo obbInfo : list) {
            sizeModel += obbInfo.getDownloadSize();
        }
        return sizeModel;
    }

    public List<ObbInfo> getList() {
        return list;
    }

    /**
     * Replaces the list by reference. A null list makes later getSize and addObbInfo calls throw
     * NullPointerException.
     */
    public void setList(List<ObbInfo> list) {
        this.list = list;
    }

    public static class ObbInfo implements Serializable {

        /**
         * Fields start as empty strings and 0, so unset values are never null.
         */
        private String downloadUrl = "";
        private String downloadMD5 = "";
        private String obbFileName = "";
        private long downloadSize = 0;

        public String getDownloadMd5() {
            return downloadMD5;
        }

        public long getDownloadSize() {
            return downloadSize;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getObbFileName() {
            return obbFileName;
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

        public void setObbFileName(String obbFileName) {
            this.obbFileName = obbFileName;
        }
    }

}
