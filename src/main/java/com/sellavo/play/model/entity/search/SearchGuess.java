/*
 * Holds suggested search strings copied from a collection, together with a loaded flag that starts
 * false and changes only through setLoaded.
 */
package com.sellavo.play.model.entity.search;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 搜索猜你想搜
 */

public class SearchGuess extends ArrayList<String> {
    private boolean loaded;

    public SearchGuess(Collection<? extends String> c) {
        super(c);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
