/*
 * Target of the search base class's cast when injecting SearchActivity.
 */
package com.sellavo.play.ui.search;

public interface SearchInjector {
  void inject(SearchActivity activity);
}
