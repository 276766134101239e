/*
 * Holds the game results of a search across all games, built by copying the elements of an
 * existing collection.
 */
package com.sellavo.play.model.entity.search;

import com.sellavo.play.model.entity.GameInfo;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 搜全部游戏
 */

public class SearchAllLike extends ArrayList<GameInfo> {
    public SearchAllLike(Collection<? extends GameInfo> c) {
        super(c);
    }
}
