/*
 * Text watcher that forwards each onTextChanged call from the content field to its UrgeActivity.
 * The before and after callbacks just defer to SimpleTextWatcher's defaults.
 */
package com.sellavo.play.ui.game.urge;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

public final class UrgeContentWatcher implements SimpleTextWatcher {
  public final UrgeActivity activity;

  public UrgeContentWatcher(UrgeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    SimpleTextWatcher.super.beforeTextChanged(s, start, count, after);
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Goes through the static forwardTextChanged because onContentTextChanged is private.
    UrgeActivity.forwardTextChanged(activity, s, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcher.super.afterTextChanged(s);
  }
}
