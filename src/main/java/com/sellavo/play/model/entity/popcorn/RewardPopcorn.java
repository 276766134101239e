package com.sellavo.play.model.entity.popcorn;

import com.google.gson.annotations.SerializedName;

/**
 * Result of claiming the frequent-play reward: the points just added and the new balance.
 */
public class RewardPopcorn {

    @SerializedName("num")
    private int num;

    @SerializedName("bmh")
    private int popcorn;

    public int getNum() {
        return num;
    }

    public int getPopcorn() {
        return popcorn;
    }
}
