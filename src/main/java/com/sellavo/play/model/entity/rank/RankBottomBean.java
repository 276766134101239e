/*
 * Footer item for a ranking list holding a RankTabBean and an InterfaceBean, both fixed at
 * construction; RankTabPageInfo's bottom key deserializes to the same InterfaceBean type.
 */
package com.sellavo.play.model.entity.rank;

import com.sellavo.play.model.entity.InterfaceBean;

/**
 * 玩 排行 - 各种排行榜 - 底部 - data
 */
public class RankBottomBean {

    private RankTabBean rankTabBean;
    private InterfaceBean interfaceBean;

    public RankBottomBean(RankTabBean rankTabBean, InterfaceBean interfaceBean) {
        this.rankTabBean = rankTabBean;
        this.interfaceBean = interfaceBean;
    }

    public InterfaceBean getInterfaceBean() {
        return interfaceBean;
    }

    public RankTabBean getRankTabBean() {
        return rankTabBean;
    }
}
