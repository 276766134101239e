/*
 * Holds the fully qualified class-name string used as the splash ViewModel key.
 */
package com.sellavo.play.ui.splash;

public final class SplashViewModelName {

  public static String getViewModelName() {
    return "com.sellavo.play.ui.splash.SplashViewModel";
  }

}
