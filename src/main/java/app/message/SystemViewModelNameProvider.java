/*
 * Supplies the system view model's class name as a javax.inject Provider; a null name would make
 * checkNotNullFromProvides throw.
 */
package app.message;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemViewModelNameProvider implements Provider<String> {

  public static String getViewModelName(){
    return Preconditions.checkNotNullFromProvides(SystemViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelName();
  }
}
