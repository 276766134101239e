package app.message4;

import daggercheck.ClassNameHelper;
import daggerkey.ViewModelKeyProvider;

public final class MsgLikeKeyProvider implements ViewModelKeyProvider {
    public static String getKey() {
        // Returns the view model class name, passed through a non-null check.
        return ClassNameHelper.checkNotNull(MsgLikeNames.getViewModelName());
    }
}
