/*
 * Supplies the fully qualified ARGameViewModel class name as a string.
 */
package com.sellavo.play.ui.accessrecord;

public final class GameViewModelClassName {
    public static String getClassName() {
        return "com.sellavo.play.ui.accessrecord.ARGameViewModel";
    }
}
