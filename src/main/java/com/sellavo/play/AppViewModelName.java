/*
 * Holds the constant class-name string that AppViewModelKeys hands out.
 */
package com.sellavo.play;

public final class AppViewModelName {

    public static String getName() {
        return "com.sellavo.play.AppViewModel";
    }

}
