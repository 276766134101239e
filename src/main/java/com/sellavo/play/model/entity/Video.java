package com.sellavo.play.model.entity;

import cd.c_2;

import java.io.Serializable;

public class Video implements Serializable {

    @c_2("size_m")
    private String size;

    @c_2("icon")
    private String icon;

    @c_2("vlink")
    private String vLink;

    @c_2("title")
    private String title;

    @c_2("id")
    private String id;

    private boolean startPlay = false;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getVLink() {
        return vLink;
    }

    public boolean isStartPlay() {
        return startPlay;
    }

    public void setStartPlay(boolean startPlay) {
        this.startPlay = startPlay;
    }
}
