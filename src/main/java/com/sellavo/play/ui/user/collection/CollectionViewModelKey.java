/*
 * Exposes the collection ViewModel's key string as a javax.inject Provider, with a Dagger
 * Preconditions check rejecting a null name.
 */
package com.sellavo.play.ui.user.collection;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CollectionViewModelName.getViewModelName());
  }
}
