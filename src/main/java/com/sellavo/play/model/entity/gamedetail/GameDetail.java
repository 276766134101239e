package com.sellavo.play.model.entity.gamedetail;

import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;

/**
 * The visitor detail page's data: the detail payload and its extension (counts, ranks), which
 * arrive from two requests and are set here one after the other.
 */
public class GameDetail {

    private GameDetailInfo detailInfo;

    private GameDetailExtInfo extInfo;

    public GameDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(GameDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    public GameDetailExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(GameDetailExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Whether the user follows the game; false until the detail has arrived.
     */
    public boolean isAttention() {
        return detailInfo != null && detailInfo.isFollow();
    }
}
