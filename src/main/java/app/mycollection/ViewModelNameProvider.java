/*
 * Supplies the MCGameViewModel class name from ViewModelNames, passed through
 * checkNotNullFromProvides so a null fails rather than being returned.
 */
package app.mycollection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the checked class name of {@code MCGameViewModel}.
 */
public final class ViewModelNameProvider implements Provider<String> {
  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelName();
  }
}
