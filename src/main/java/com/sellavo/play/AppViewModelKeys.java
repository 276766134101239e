package com.sellavo.play;

public final class AppViewModelKeys implements zg.a_2 {

    /**
     * The key follows from AppViewModelName.getName(), so changing that string changes the key.
     */
    public static String getKey() {
        return fg.b_2.c(AppViewModelName.getName());
    }

}
