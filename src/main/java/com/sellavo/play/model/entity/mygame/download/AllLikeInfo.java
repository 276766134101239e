package com.sellavo.play.model.entity.mygame.download;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.base.PageInfo;

/**
 * The "you may also like" block of the my-games pages: a page of suggested games shown as one
 * list row.
 */
public class AllLikeInfo extends PageInfo<GameInfo> {
}
