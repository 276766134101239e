/*
 * A list of GameInfo as its own type, built by copying the given collection.
 */
package com.sellavo.play.model.entity;

import java.util.ArrayList;
import java.util.Collection;

public class CategoryNavSet extends ArrayList<GameInfo> {

    public CategoryNavSet(Collection<? extends GameInfo> collection) {
        super(collection);
    }
}
