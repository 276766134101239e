/*
 * Supplies the interaction view model's class name as a Provider<String>; get simply returns
 * getViewModelKey.
 */
package app.ui.list;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the key of the interaction view model.
 */
public final class InteractionViewModelKeyProvider implements Provider<String> {

  public static String getViewModelKey() {
    // Throws if the class name is null.
    return Preconditions.checkNotNullFromProvides(InteractionViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
