/*
 * Gson model pairing a package name, read from the key "packag", with its play time kept as a
 * string.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class DurationInfo {
    @SerializedName("packag")
    private String packageName;

    @SerializedName("play_time")
    private String duration;

    public String getDuration() {
        return duration;
    }

    public String getPackageName() {
        return packageName;
    }
}
