/*
 * A list of GameInfo as its own type, filled by copying a given collection.
 */
package com.sellavo.play.model.entity;

import java.util.ArrayList;
import java.util.Collection;

public class CategoryBannerSet extends ArrayList<GameInfo> {

    public CategoryBannerSet(Collection<? extends GameInfo> collection) {
        super(collection);
    }
}
