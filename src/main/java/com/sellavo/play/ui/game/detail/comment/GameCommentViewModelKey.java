/*
 * Returns the comments ViewModel's class name as a key and fails on a null name.
 */
package com.sellavo.play.ui.game.detail.comment;

import dagger.internal.Preconditions;

public final class GameCommentViewModelKey {
  public static String get() {
return Preconditions.checkNotNullFromProvides(GameCommentViewModelName.name());
  }
}
