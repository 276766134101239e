package com.sellavo.play.model.entity.gamedetail;

import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame;

import java.util.ArrayList;
import java.util.List;

/**
 * The similar-games row of the detail page. isMiniGame picks the mini-game layout for the row.
 */
public class GameSimilar extends ArrayList<CateRelateGame> {

    private final boolean isMiniGame;

    public GameSimilar(List<CateRelateGame> games, boolean isMiniGame) {
        super(games);
        this.isMiniGame = isMiniGame;
    }

    public boolean isMiniGame() {
        return isMiniGame;
    }
}
