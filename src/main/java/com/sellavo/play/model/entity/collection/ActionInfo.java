package com.sellavo.play.model.entity.collection;

import cd.c_2;

/**
 * The field names differ from their tags. timeType is tagged show_style and url is tagged hd_url.
 * Getters return the raw values with no conversion.
 */
public class ActionInfo {
    @c_2("endtime")
    private long endTime;
    @c_2("starttime")
    private long startTime;
    @c_2("title")
    private String title;
    @c_2("type")
    private int type;
    @c_2("hd_url")
    private String url;
    @c_2("image")
    private String image;
    @c_2("id")
    private long id;
    @c_2("show_style")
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
