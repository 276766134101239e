/*
 * Supplies the installed ViewModel's class name as a key, both statically and as a Provider, and
 * fails on null.
 */
package app.mygame.installed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstalledViewModelKeys implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(InstalledViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
