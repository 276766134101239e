/*
 * Component interface that inject() in Hilt_HistoryItemDialog casts the component to, so it can
 * inject a HistoryItemDialog.
 */
package com.sellavo.play.ui.game.detail.info.history;

public interface HistoryItemDialogInjector {
  void inject(HistoryItemDialog arg0);
}
