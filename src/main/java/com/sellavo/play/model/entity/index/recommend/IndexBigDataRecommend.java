package com.sellavo.play.model.entity.index.recommend;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.base.ListResult;

/**
 * The home feed's personal picks: the games to mix into the recommend list, how many of them one
 * screen may show and how many to keep after a refresh.
 */
public class IndexBigDataRecommend extends ListResult<GameInfo> {

    @SerializedName("max_item_size")
    private int maxItemSize;

    @SerializedName("retain_num")
    private int retainNum;

    public int getMaxItemSize() {
        return maxItemSize;
    }

    public int getRetainNum() {
        return retainNum;
    }
}
