/*
 * Holds the fixed class-name string used as the editor view model's key.
 */
package com.sellavo.play.ui.game.comment;

public final class CommentEditorViewModelName {

  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.game.comment.CommentEditorViewModel";
  }
}
