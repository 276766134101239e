/*
 * Provider that returns the ViewModel class name from MCActionViewModelNames, with Dagger's
 * provides null-check applied on every get call.
 */
package mycollection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelClassNameResolver implements Provider<String> {
  public static String resolveViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(MCActionViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return resolveViewModelClassName();
  }
}
