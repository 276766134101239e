/*
 * Exposes that class name as a key, passed through Dagger's non-null check for provided values.
 */
package com.sellavo.play.ui.user.comment;

import dagger.internal.Preconditions;

public final class MyCommentViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(MyCommentViewModelClassName.getViewModelClassName());
  }
}
