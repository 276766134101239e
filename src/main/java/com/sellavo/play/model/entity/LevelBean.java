package com.sellavo.play.model.entity;

import cd.c_2;

public class LevelBean {

    /**
     * 地区
     */
    @c_2("area")
    private String areaCode;
    /**
     * 国家
     */
    @c_2("country")
    private String country;
    /**
     * 等级
     */
    @c_2("level")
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


    /**
     * Lists fields in the order level, country, areaCode, not the order they are declared.
     */
    @Override
    public String toString() {
        return "LevelBean{" +
                "level='" + level + '\'' +
                ", country='" + country + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
