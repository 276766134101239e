/*
 * Forwards each text change in the transfer input to TransferActivity, which parses the text and
 * updates the view model. The before and after callbacks keep SimpleTextWatcher's default
 * behaviour.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import android.text.Editable;

import com.sellavo.play.arch.utils.SimpleTextWatcher;

public final class TransferInputWatcher implements SimpleTextWatcher {
  /**
   * Holds the activity for as long as the input view keeps this watcher registered.
   */
  public final TransferActivity activity;

  public TransferInputWatcher(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    SimpleTextWatcher.super.afterTextChanged(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    SimpleTextWatcher.super.beforeTextChanged(s, start, before, count);
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    TransferActivity.onInputTextChanged(activity, s, start, before, count);
  }
}
