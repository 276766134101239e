/*
 * Supplies the block-list view model's fully qualified class name as a plain string.
 */
package com.sellavo.play.ui.blacklist;

public final class BlackListViewModelClass {
    public static String getClassName() {
        return "com.sellavo.play.ui.blacklist.BlackListViewModel";
    }
}
