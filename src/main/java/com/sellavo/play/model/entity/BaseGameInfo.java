/*
 * Base game model that implements IDownloadInfo by exposing its parsed download block. Its id,
 * icon and title getters fall back to that block when their own fields are unset, and
 * getPackageName reads only the block.
 */
package com.sellavo.play.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

public class BaseGameInfo implements IDownloadInfo {

    /**
     * Each of id, icon and title accepts either of two JSON keys, so responses using either name
     * fill the same field.
     */
    @SerializedName(value = "id", alternate = {"gid"})
    protected long id;

    @SerializedName(value = "icon", alternate = {"game_icon"})
    protected String icon;

    @SerializedName(value = "title", alternate = {"game_title"})
    protected String title;

    @SerializedName("download_info")
    protected DownloadBean downloadInfo;


    @Override
    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }

    public String getIcon() {
        if (TextUtils.isEmpty(icon) && downloadInfo != null) {
            return downloadInfo.getIconUrl();
        }
        return icon;
    }

    public long getId() {
        // An id of 0 counts as unset. The download block's app id is returned instead, or 0 if
        // there is no block.
        if (id == 0 && downloadInfo != null) {
            return downloadInfo.getAppId();
        }
        return id;
    }

    public String getPackageName() {
        return downloadInfo != null ? downloadInfo.getPackageName() : null;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title) && downloadInfo != null) {
            return downloadInfo.getAppName();
        }
        return title;
    }
}
