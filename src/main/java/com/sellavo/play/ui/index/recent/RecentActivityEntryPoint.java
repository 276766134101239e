/*
 * Declares the single call that injects a RecentActivity instance.
 */
package com.sellavo.play.ui.index.recent;

public interface RecentActivityEntryPoint {
  void injectRecentActivity(RecentActivity activity);
}
