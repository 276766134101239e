/*
 * Holds the fully qualified user-info ViewModel class name as a string.
 */
package com.sellavo.play.ui.user.userinfo;

public final class UserInfoViewModelName {

    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.user.userinfo.UserInfoViewModel";
    }
}
