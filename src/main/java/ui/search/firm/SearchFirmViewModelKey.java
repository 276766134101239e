package ui.search.firm;

import fg.ClassNameHelper;
import zg.ViewModelKeyProvider;

public final class SearchFirmViewModelKey implements ViewModelKeyProvider {
    public static String getKey() {
        // The key is built from the class name string, so renaming the view model class changes
        // the key.
        return ClassNameHelper.c(SearchFirmViewModelName.getClassName());
    }
}
