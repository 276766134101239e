/*
 * Callbacks for clearing history and for choosing a keyword string.
 */
package com.sellavo.play.ui.search;

public interface SearchKeywordListener {
    void onHistoryCleared();

    void onKeywordSelected(String keyword);
}
