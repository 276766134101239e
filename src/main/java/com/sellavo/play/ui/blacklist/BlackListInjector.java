/*
 * Declares the single injection entry point that the activity's component is cast to before
 * injecting.
 */
package com.sellavo.play.ui.blacklist;

public interface BlackListInjector {
    void inject(BlackListActivity unused);
}
