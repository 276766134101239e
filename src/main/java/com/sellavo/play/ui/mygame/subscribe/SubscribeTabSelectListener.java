package com.sellavo.play.ui.mygame.subscribe;

import j4.b_2;

/**
 * Passes tab-bar selections to SubscribeFragment, which moves the ViewPager2 to the same page.
 */
public final class SubscribeTabSelectListener implements j4.c_2 {
    public final SubscribeFragment fragment;

    public SubscribeTabSelectListener(final SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int tabPosition) {
        SubscribeFragment.selectTabFromListener(this.fragment, tabPosition);
    }

    @Override
    public void b(int tabPosition) {
        b_2.a(this, tabPosition);
    }
}
