/*
 * Declares the single call that injects a RankTabFragment instance.
 */
package com.sellavo.play.ui.index.ranklist;

public interface RankTabEntryPoint {
  void injectRankTabFragment(RankTabFragment fragment);
}
