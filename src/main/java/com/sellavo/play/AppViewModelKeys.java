/*
 * Hands out the fixed name from AppViewModelName as a provider value, throwing
 * NullPointerException if it were null.
 */
package com.sellavo.play;

public final class AppViewModelKeys implements javax.inject.Provider<String> {

    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppViewModelName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }

}
