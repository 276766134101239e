/*
 * Supplies the editor view model's fully qualified class name as a key, throwing if that name is
 * null.
 */
package com.sellavo.play.ui.game.comment;

import dagger.internal.Preconditions;

public final class CommentEditorViewModelKeyProvider {

  public static String createViewModelKey() {
    String className = CommentEditorViewModelName.getViewModelClassName();
    return Preconditions.checkNotNullFromProvides(className);
  }
}
