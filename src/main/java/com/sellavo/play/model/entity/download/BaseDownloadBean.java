/*
 * Gson and Serializable model for one downloadable package: URL, byte size, display size, md5 and
 * package name. DownloadBean extends it, and its apk and obb lists hold instances of it.
 */
package com.sellavo.play.model.entity.download;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseDownloadBean implements Serializable {

    @SerializedName("size_m")
    protected String formatSize;
    @SerializedName("apkurl")
    private String apkUrl;
    @SerializedName("size_byte")
    private long sizeByte;
    private String md5;
    @SerializedName("packag")
    private String packagName = "";

    public long getDownloadSize() {
        return sizeByte;
    }

    public String getDownloadUrl() {
        return apkUrl;
    }

    public String getFormatSize() {
        return formatSize;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackageName() {
        return packagName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackageName(String packagName) {
        this.packagName = packagName;
    }

    public void setSizeByte(long sizeByte) {
        this.sizeByte = sizeByte;
    }
}
