/*
 * Declares the single call that injects a RankFragment instance.
 */
package com.sellavo.play.ui.index.ranklist;

public interface RankListEntryPoint {
  void injectRankFragment(RankFragment fragment);
}
