package app.category.data;

import preconditions.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class DiscoverViewModelNameProvider implements ViewModelKeyProvider {

    public static String getViewModelClassName() {
        // Keeps the class name literal only in DiscoverViewModelNames.
        return ClassNameHelper.checkNotNull(DiscoverViewModelNames.getViewModelClassName());
    }
}
