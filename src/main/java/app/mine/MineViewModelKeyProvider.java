/*
 * Supplies the Mine view-model name as a provider value, rejecting null through Dagger's
 * provides-method check.
 */
package app.mine;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MineViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
