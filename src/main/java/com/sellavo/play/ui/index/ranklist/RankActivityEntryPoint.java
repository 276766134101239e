/*
 * Declares the single call that injects a RankActivity instance.
 */
package com.sellavo.play.ui.index.ranklist;

public interface RankActivityEntryPoint {
  void injectRankActivity(RankActivity activity);
}
