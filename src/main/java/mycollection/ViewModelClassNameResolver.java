package mycollection;

import keyhelper.ClassNameHelper;

import keyprovider.ViewModelKeyProvider;

public final class ViewModelClassNameResolver implements ViewModelKeyProvider {
  public static String resolveViewModelClassName() {
    // The key follows the literal name, so changing that name changes this key.
    return ClassNameHelper.toKey(MCActionViewModelNames.getViewModelClassName());
  }
}
