/*
 * Supplies the fully qualified view model class name that serves as its key.
 */
package com.sellavo.play.ui.mygame.ignored;

public final class IgnoredViewModelNames {

    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.mygame.ignored.IgnoredViewModel";
    }
}
