/*
 * Gson-bound description of an activity item: title, image, type, start and end time, and an
 * identifier, all exposed read-only. Several Java names differ from their JSON keys, so go by the
 * SerializedName value when changing the mapping.
 */
package com.sellavo.play.model.entity.collection;

import com.google.gson.annotations.SerializedName;

public class ActionInfo {
    @SerializedName("endtime")
    private long endTime;
    @SerializedName("starttime")
    private long startTime;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("hd_url")
    private String url;
    @SerializedName("image")
    private String image;
    @SerializedName("id")
    private long id;
    /**
     * Mapped from "show_style", not from a key that mentions time.
     */
    @SerializedName("show_style")
    private int timeType;


    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
