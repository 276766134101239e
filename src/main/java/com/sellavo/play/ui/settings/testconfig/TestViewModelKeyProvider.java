/*
 * Provides the test view model's class name as a string key, via Provider.get() or the static
 * getKey(), with a null check.
 */
package com.sellavo.play.ui.settings.testconfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getKey();
  }


  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(TestViewModelName.getClassName());
  }
}
