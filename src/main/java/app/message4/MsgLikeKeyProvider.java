/*
 * Supplies the fixed view-model name from MsgLikeNames as an injectable String, and fails if that
 * name is null.
 */
package app.message4;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgLikeKeyProvider implements Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(MsgLikeNames.getViewModelName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
