package com.sellavo.play.ui.game.comment;

import fg.b_2;

import zg.a_2;

public final class CommentEditorViewModelKeyProvider implements a_2 {

  /**
   * The key is derived only from the class name, so that name string determines the key.
   */
  public static String createViewModelKey() {
    String className = CommentEditorViewModelName.getViewModelClassName();
    return b_2.c(className);
  }
}
