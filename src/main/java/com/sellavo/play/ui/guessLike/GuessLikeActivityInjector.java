/*
 * Contract that GuessLikeBaseActivity casts its component to for injecting GuessLikeActivity.
 */
package com.sellavo.play.ui.guessLike;

public interface GuessLikeActivityInjector {
  void injectGuessLikeActivity(GuessLikeActivity guessLikeActivity);
}
