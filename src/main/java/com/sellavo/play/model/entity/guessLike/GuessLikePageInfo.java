package com.sellavo.play.model.entity.guessLike;

import cd.c_2;

import com.sellavo.play.model.entity.base.PageInfo;

public class GuessLikePageInfo<T> extends PageInfo<T> {

    /**
     * Starts as an empty string rather than null.
     */
    @c_2("banner")
    private String banner = "";

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
