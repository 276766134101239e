/*
 * Returns the user-info ViewModel class name as a key, and throws if that name is null.
 */
package com.sellavo.play.ui.user.userinfo;

import dagger.internal.Preconditions;

public final class UserInfoViewModelKeyProvider {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(UserInfoViewModelName.getViewModelClassName());
    }
}
