/*
 * Ranking page result that adds to PageInfo's items the InterfaceBean Gson reads from the bottom
 * key, which is null when that key is absent.
 */
package com.sellavo.play.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.InterfaceBean;
import com.sellavo.play.model.entity.base.PageInfo;

/**
 * 玩-排行-各种排行榜-page
 */
public class RankTabPageInfo<T> extends PageInfo<T> {

    @SerializedName("bottom")
    private InterfaceBean interfaceBean;

    public InterfaceBean getInterfaceBean() {
        return interfaceBean;
    }
}
