/*
 * Exposes the phone-binding ViewModel's key string as a javax.inject Provider, with a Dagger
 * Preconditions check rejecting a null name.
 */
package com.sellavo.play.ui.user.bindphone;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(BindPhoneViewModelName.getViewModelName());
  }
}
