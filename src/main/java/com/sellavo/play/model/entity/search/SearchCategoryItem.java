/*
 * Pairs a search category with its list of keys; both are set once in the constructor and kept as
 * the same references that were passed in.
 */
package com.sellavo.play.model.entity.search;

import java.util.List;

public class SearchCategoryItem {
    private final SearchCategory category;
    private final List<String> keys;

    public SearchCategoryItem(SearchCategory category, List<String> keys) {
        this.category = category;
        this.keys = keys;
    }

    public SearchCategory getCategory() {
        return category;
    }

    public List<String> getKeys() {
        return keys;
    }
}
