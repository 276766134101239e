/*
 * Factory that takes the Application from an ApplicationProvider and fails through Dagger's
 * checkNotNullFromProvides if the result is null.
 */
package app.inject;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ApplicationFactory {
    public static Application provideApplication(ApplicationProvider provider) {
        return Preconditions.checkNotNullFromProvides(provider.getApplication());
    }
}
