/*
 * Returns the comment detail ViewModel's class name as a key and fails if the name provider
 * returns null.
 */
package com.sellavo.play.ui.game.commentdetail;

import dagger.internal.Preconditions;

public final class GameCommentDetailViewModelKey {
  public static String get() {
return Preconditions.checkNotNullFromProvides(GameCommentDetailViewModelName.name());
  }
}
