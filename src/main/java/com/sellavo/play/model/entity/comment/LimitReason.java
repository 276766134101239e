package com.sellavo.play.model.entity.comment;

import cd.c_2;

/**
 * day is a String and time is a long. The getters return raw values, with null for unset strings.
 */
public class LimitReason {
    @c_2("content")
    private String content;
    @c_2("reason")
    private String reason;
    @c_2("day")
    private String day;
    @c_2("time")
    private long   time;
    @c_2("title")
    private String title;

    public String getContent() {
        return content;
    }

    public String getDay() {
        return day;
    }

    public String getReason() {
        return reason;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
