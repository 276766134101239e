/*
 * Read-only Gson-mapped level record built from the "area", "country" and "level" JSON keys.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class LevelBean {

    /**
     * 地区
     */
    @SerializedName("area")
    private String areaCode;
    /**
     * 国家
     */
    @SerializedName("country")
    private String country;
    /**
     * 等级
     */
    @SerializedName("level")
    private String level;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountry() {
        return country;
    }

    public String getLevel() {
        return level;
    }


    @Override
    public String toString() {
        // Lists the fields in the order level, country, area. A null field prints as null inside
        // the quotes.
        return "LevelBean{" +
                "level='" + level + '\'' +
                ", country='" + country + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
