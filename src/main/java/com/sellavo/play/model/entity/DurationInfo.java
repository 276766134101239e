package com.sellavo.play.model.entity;

import json.JsonName;

public class DurationInfo {
    /**
     * The key is spelled packag as it stands. Renaming it stops the package name from being
     * parsed.
     */
    @JsonName("packag")
    private String packageName;

    @JsonName("play_time")
    private String duration;

    public String getDuration() {
        return duration;
    }

    public String getPackageName() {
        return packageName;
    }
}
