/*
 * Declares the hook that BaseDraftsActivity.injectOnce calls on its component to fill
 * DraftsActivity.
 */
package com.sellavo.play.ui.drafts;

public interface DraftsActivityInjector {
  void injectActivity(DraftsActivity activity);
}
