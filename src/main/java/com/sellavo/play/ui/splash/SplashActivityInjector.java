/*
 * Declares the injection entry point through which SplashBaseActivity's Hilt component injects a
 * SplashActivity.
 */
package com.sellavo.play.ui.splash;

public interface SplashActivityInjector {

    void inject(SplashActivity splashActivity);
}
