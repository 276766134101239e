/*
 * Watches the feedback contact field and forwards every onTextChanged call to the static
 * FeedbackActivity.onContactChanged. The activity it holds and the start, before and count values
 * are passed through unchanged.
 */
package com.sellavo.play.ui.feedback;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

/**
 * Sends contact-field changes to FeedbackActivity.onContactChanged. Before and after callbacks go
 * to SimpleTextWatcher's defaults.
 */
public final class FeedbackTextWatcher implements SimpleTextWatcher {

  /**
   * A strong reference, so the activity stays reachable for as long as the field holds this
   * watcher.
   */
  public final FeedbackActivity activity;

  public FeedbackTextWatcher(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before,
      int count) {
    FeedbackActivity.onContactChanged(activity, s, start, before, count);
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
