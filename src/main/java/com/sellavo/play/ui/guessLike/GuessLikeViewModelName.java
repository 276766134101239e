/*
 * Supplies GuessLikeViewModel's fully qualified class name as a fixed string.
 */
package com.sellavo.play.ui.guessLike;

public final class GuessLikeViewModelName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.guessLike.GuessLikeViewModel";
  }
}
