package com.sellavo.play.ui.report.user;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;
import com.sellavo.play.arch.utils.SimpleTextWatcherUtils;

/**
 * Only text changes do work here; the other two callbacks are passed to SimpleTextWatcherUtils.
 */
public final class ReportUserTextWatcher implements SimpleTextWatcher {
  public final ReportUserActivity activity;

  public ReportUserTextWatcher(ReportUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Goes through the static forwarder because onInputChanged is private.
    ReportUserActivity.forwardTextChanged(activity, s, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    SimpleTextWatcherUtils.beforeTextChanged(this, s, start, count, after);
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcherUtils.afterTextChanged(this, s);
  }
}
