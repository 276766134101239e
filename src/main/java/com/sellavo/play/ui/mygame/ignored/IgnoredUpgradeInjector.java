/*
 * Injection entry point that the activity base calls on its component.
 */
package com.sellavo.play.ui.mygame.ignored;

public interface IgnoredUpgradeInjector {
    void injectActivity(IgnoredUpgradeActivity activity);
}
