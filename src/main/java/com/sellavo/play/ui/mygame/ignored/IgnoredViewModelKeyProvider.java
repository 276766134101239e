package com.sellavo.play.ui.mygame.ignored;

public final class IgnoredViewModelKeyProvider implements zg.a_2 {

    public static String getViewModelKey() {
        // The key comes from the literal class name, so it changes whenever that string changes.
        return fg.b_2.c(IgnoredViewModelNames.getViewModelClassName());
    }
}
