package app.recommend;

import naming.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class DecodedViewModelClassProvider implements ViewModelKeyProvider {
    /**
     * Passes the constant class name through ClassNameHelper.decode before returning it.
     */
    public static String getDecodedViewModelClassName() {
        return ClassNameHelper.decode(ViewModelClassNames.getViewModelClassName());
    }
}
