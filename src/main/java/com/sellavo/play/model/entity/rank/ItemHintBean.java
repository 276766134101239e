/*
 * Ranking list header pairing an icon resource id with a RankTabBean and exposing that tab's
 * description.
 */
package com.sellavo.play.model.entity.rank;

import android.text.TextUtils;

/**
 * 玩 排行榜-各种排行榜-header
 */
public class ItemHintBean {

    private int iconResId;
    private RankTabBean tabBean;

    /**
     * With this constructor iconResId is 0 and tabBean is null, so getDesc returns an empty
     * string.
     */
    public ItemHintBean() {
    }

    public ItemHintBean(int iconResId, RankTabBean tabBean) {
        this.iconResId = iconResId;
        this.tabBean = tabBean;
    }

    public int getIconResId() {
        return iconResId;
    }

    public RankTabBean getTabBean() {
        return tabBean;
    }

    public String getDesc() {
        if (tabBean != null) {
            String desc = tabBean.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                return desc;
            }
        }
        return "";
    }
}
