package app.mine;

import injectutil.ClassNameHelper;

import inject.ViewModelKeyProvider;

public final class MineViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is exactly the name from MineViewModelName.
    return ClassNameHelper.checkNotNull(MineViewModelName.getViewModelName());
  }
}
