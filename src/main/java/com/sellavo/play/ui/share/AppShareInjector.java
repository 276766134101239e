/*
 * Lets the generated component inject dependencies into an AppShareActivity.
 */
package com.sellavo.play.ui.share;

public interface AppShareInjector {
  void injectActivity(AppShareActivity activity);
}
