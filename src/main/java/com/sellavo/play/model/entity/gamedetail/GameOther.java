package com.sellavo.play.model.entity.gamedetail;

import com.sellavo.play.model.entity.gamedetail.detail.DevRelateGame;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more from this developer" row of the detail page: the developer's other games as one list
 * item.
 */
public class GameOther extends ArrayList<DevRelateGame> {

    public GameOther(List<DevRelateGame> games) {
        super(games);
    }
}
