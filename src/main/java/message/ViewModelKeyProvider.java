package message;

import eventbus.platform.ValueProvider;

import util.ClassNameHelper;

public final class ViewModelKeyProvider implements ValueProvider {
    public ViewModelKeyProvider() {
    }

    /**
     * The key is the simple class name, not the fully qualified one.
     */
    public static String getViewModelKey() {
        return ClassNameHelper.toSimpleName(ViewModelNames.getAttentionViewModelName());
    }
}
