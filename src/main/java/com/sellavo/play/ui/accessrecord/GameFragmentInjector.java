/*
 * Injection entry point for GameFragment, called from HiltGameListFragment.inject.
 */
package com.sellavo.play.ui.accessrecord;

public interface GameFragmentInjector {
    void inject(GameFragment accessRecordPageFragment);
}
