/*
 * Extends GameSet with a background image string that is fixed at construction; the other
 * constructor arguments pass straight to the superclass.
 */
package com.sellavo.play.model.entity;

import java.util.List;

public class GameSetSimple extends GameSet{

    /**
     * 游戏专题背景图
     */
    private final String background;

    public GameSetSimple(int id, String title, Card card, String background, List<GameInfo> gameInfos) {
        super(id, title, card, gameInfos);
        this.background = background;
    }

    public String getBackground() {
        return background;
    }

}
