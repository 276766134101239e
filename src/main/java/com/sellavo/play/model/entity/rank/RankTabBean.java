/*
 * Ranking tab extending TabBean with an action, a description and a sort value; its id comes from
 * the action when one is set.
 */
package com.sellavo.play.model.entity.rank;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.message.TabBean;

/**
 * 玩-排行榜-tab的model
 */
public class RankTabBean extends TabBean {

    @SerializedName("interface")
    private ActionBean actionBean;
    private String desc;
    private int sort = 1;

    public RankTabBean(String title, int kind, int type) {
        super(title, kind, type);
    }

    @Override
    public int getId() {
        // Converts the action's string id with StringUtils.string2int; the TabBean id is used only
        // when actionBean is null.
        if (actionBean != null) {   //id换为公共id
            return StringUtils.string2int(actionBean.getId());
        }
        return super.getId();
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getDesc() {
        return desc;
    }

    public int getSort() {
        // A sort of 0, whether it comes from JSON or from setSort(0), reads as 1.
        return sort == 0 ? 1 : sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
