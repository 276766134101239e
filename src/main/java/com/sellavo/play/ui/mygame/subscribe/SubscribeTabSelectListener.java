/*
 * Forwards tab strip selections to the fragment through its static bridge, so tapping a tab moves
 * the pager to that page.
 */
package com.sellavo.play.ui.mygame.subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class SubscribeTabSelectListener implements OnTabSelectListener {
    public final SubscribeFragment fragment;

    public SubscribeTabSelectListener(final SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelect(int tabPosition) {
        // The tab position is used unchanged as the pager page index.
        SubscribeFragment.selectTabFromListener(this.fragment, tabPosition);
    }

    @Override
    public void onTabReselect(int tabPosition) {
        // Reselecting the current tab leaves the page as it is.
    }
}
