package com.sellavo.play.ui.accessrecord;

import fg.b_2;

public final class GameViewModelProvider implements zg.a_2 {
    /**
     * Returns the key of the ViewModel.
     */
    public static String getClassName() {
        // The key derives from the literal name, so it follows a rename only when that literal
        // changes.
        return b_2.c(GameViewModelClassName.getClassName());
    }
}
