/*
 * Serializable, Gson-mapped video entry with size, icon, link, title and id strings, plus a
 * startPlay flag held locally.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    @SerializedName("size_m")
    private String size;

    @SerializedName("icon")
    private String icon;

    @SerializedName("vlink")
    private String vLink;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private String id;

    private boolean startPlay = false;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVLink() {
        return vLink;
    }

    public boolean isStartPlay() {
        return startPlay;
    }

    public void setStartPlay(boolean startPlay) {
        this.startPlay = startPlay;
    }
}
