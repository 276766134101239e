/*
 * Watches the reply input of the feedback detail screen. Every onTextChanged call is passed, with
 * its activity and its start, before and count values, to the static
 * FeedbackDetailActivity.onInputChanged.
 */
package com.sellavo.play.ui.feedback.detail;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

/**
 * Sends input edits to FeedbackDetailActivity.onInputChanged, which toggles the send button.
 * Before and after callbacks go to SimpleTextWatcher's defaults.
 */
public final class FeedbackDetailTextWatcher implements SimpleTextWatcher {

  /**
   * A strong reference, so the activity stays reachable for as long as the input holds this
   * watcher.
   */
  public final FeedbackDetailActivity activity;

  public FeedbackDetailTextWatcher(FeedbackDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before,
      int count) {
    FeedbackDetailActivity.onInputChanged(activity, s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcher.super.afterTextChanged(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
    SimpleTextWatcher.super.beforeTextChanged(s, start, count, after);
  }
}
