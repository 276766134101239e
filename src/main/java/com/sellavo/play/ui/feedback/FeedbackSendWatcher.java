package com.sellavo.play.ui.feedback;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;
import com.sellavo.play.arch.utils.SimpleTextWatcherUtils;

/**
 * Sends content-field changes to FeedbackActivity.onContentChanged. Before and after callbacks go
 * to SimpleTextWatcherUtils.
 */
public final class FeedbackSendWatcher implements SimpleTextWatcher {

  public final FeedbackActivity activity;

  public FeedbackSendWatcher(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before,
      int count) {
    // A static bridge keeps activity logic in FeedbackActivity.
    FeedbackActivity.onContentChanged(activity, s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcherUtils.afterTextChanged(this, s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
    SimpleTextWatcherUtils.onTextChanged(this, s, start, count, after);
  }
}
