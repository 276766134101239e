/*
 * Gson-parsed ban or restriction details attached to a comment as banInfo: a title, content,
 * reason, a day text and a numeric time, all exposed read-only.
 */
package com.sellavo.play.model.entity.comment;

import com.google.gson.annotations.SerializedName;

public class LimitReason {
    @SerializedName("content")
    private String content;
    @SerializedName("reason")
    private String reason;
    @SerializedName("day")
    private String day;
    /**
     * Numeric, unlike day, which is kept as text.
     */
    @SerializedName("time")
    private long   time;
    @SerializedName("title")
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
