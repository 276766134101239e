package com.sellavo.play.model.entity.gamedetail;

import com.sellavo.play.model.entity.gamedetail.detail.ActiveNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice row of the detail page: the game's currently valid notices, as one list item.
 */
public class GameNotice extends ArrayList<ActiveNotice> {

    public GameNotice(List<ActiveNotice> notices) {
        super(notices);
    }
}
