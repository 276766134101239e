/*
 * Gson-mapped identity record with type, name, icon, color and info fields. Only info can change
 * after parsing, through setInfo.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class IdentityInfo {

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /**
     * The colour is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName("color")
    private String color;

    @SerializedName("info")
    private String info;

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
