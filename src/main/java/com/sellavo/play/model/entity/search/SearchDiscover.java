/*
 * Holds discovery keywords as a list of KeyWord lists, kept as the same reference passed to the
 * constructor.
 */
package com.sellavo.play.model.entity.search;

import java.util.List;

public class SearchDiscover {
    private final List<List<KeyWord>> discovers;

    public SearchDiscover(List<List<KeyWord>> discovers) {
        this.discovers = discovers;
    }

    public List<List<KeyWord>> getDiscovers() {
        return discovers;
    }
}
