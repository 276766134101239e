/*
 * Holds the fully qualified class-name string used as the collection ViewModel key.
 */
package com.sellavo.play.ui.user.collection;

public final class CollectionViewModelName {

  public static String getViewModelName() {
    return "com.sellavo.play.ui.user.collection.CollectionViewModel";
  }

}
