/*
 * Page result for a guess-like list that adds a banner string to the paging data inherited from
 * PageInfo, read from the "banner" JSON key.
 */
package com.sellavo.play.model.entity.guessLike;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.base.PageInfo;

public class GuessLikePageInfo<T> extends PageInfo<T> {

    @SerializedName("banner")
    private String banner = "";

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
