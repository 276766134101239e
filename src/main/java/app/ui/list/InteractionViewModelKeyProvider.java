package app.ui.list;

import keys.ClassNameHelper;
import provider.ViewModelKeyProvider;

/**
 * Provides the key of the interaction view model.
 */
public final class InteractionViewModelKeyProvider implements ViewModelKeyProvider {

  public static String getViewModelKey() {
    // The key depends only on the class name string, so both change together.
    return ClassNameHelper.keyOf(InteractionViewModelClassName.getViewModelClassName());
  }
}
