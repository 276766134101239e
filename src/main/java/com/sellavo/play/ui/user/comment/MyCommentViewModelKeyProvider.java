package com.sellavo.play.ui.user.comment;

import fg.b_2;

public final class MyCommentViewModelKeyProvider implements zg.a_2 {
  /**
   * The key is computed from the class name string, so changing that string changes the key.
   */
  public static String getKey() {
    return b_2.c(MyCommentViewModelClassName.getViewModelClassName());
  }
}
