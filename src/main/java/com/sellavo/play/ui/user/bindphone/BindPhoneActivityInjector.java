/*
 * Declares the injection entry point through which BindPhoneBaseActivity's Hilt component injects
 * a BindPhoneActivity.
 */
package com.sellavo.play.ui.user.bindphone;

public interface BindPhoneActivityInjector {

    void inject(BindPhoneActivity bindPhoneActivity);
}
