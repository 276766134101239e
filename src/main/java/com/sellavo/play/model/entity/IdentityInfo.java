package com.sellavo.play.model.entity;

import cd.c_2;

/**
 * Read-only apart from info, which is the only field with a setter.
 */
public class IdentityInfo {

    @c_2("type")
    private int type;

    @c_2("name")
    private String name;

    @c_2("icon")
    private String icon;

    @c_2("color")
    private String color;

    @c_2("info")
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
