package app.mycollection;

import checks.ClassNameHelper;

import inject.ViewModelKeyProvider;

/**
 * Provides the checked class name of {@code MCGameViewModel}.
 */
public final class ViewModelNameProvider implements ViewModelKeyProvider {
  public static String getViewModelName() {
    // A null name fails here and never reaches callers; get() returns this same value.
    return ClassNameHelper.checkNotNull(ViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelName();
  }
}
