/*
 * Declares injection of a DynamicPageFragment, and DynamicHiltListFragment casts its component to
 * it.
 */
package com.sellavo.play.ui.home.dynamic;

public interface DynamicPageFragmentInjector {
  void injectFragment(DynamicPageFragment fragment);
}
