/*
 * Declares injection of a HomeAboutFragment, and the about base fragment casts its component to
 * it.
 */
package com.sellavo.play.ui.home.about;

public interface HomeAboutFragmentInjector {
  void injectFragment(HomeAboutFragment fragment);
}
