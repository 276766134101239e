/*
 * Forwards each text change in the report input to ReportUserActivity through its static bridge,
 * because the activity's own handler is private.
 */
package com.sellavo.play.ui.report.user;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

/**
 * Only text changes do work here; the other two callbacks are passed to SimpleTextWatcher's defaults.
 */
public final class ReportUserTextWatcher implements SimpleTextWatcher {
  /**
   * Held for as long as the watcher stays attached to the input view it was added to in onCreate.
   */
  public final ReportUserActivity activity;

  public ReportUserTextWatcher(ReportUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    ReportUserActivity.forwardTextChanged(activity, s, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    SimpleTextWatcher.super.beforeTextChanged(s, start, count, after);
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcher.super.afterTextChanged(s);
  }
}
