/*
 * Declares the injection entry point through which MyAttentionBaseActivity's Hilt component
 * injects a MyAttentionActivity.
 */
package com.sellavo.play.ui.user.attention;

public interface MyAttentionActivityInjector {

    void inject(MyAttentionActivity myAttentionActivity);
}
