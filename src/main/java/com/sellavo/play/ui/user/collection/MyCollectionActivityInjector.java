/*
 * Declares the injection entry point through which MyCollectionBaseActivity's Hilt component
 * injects a MyCollectionActivity.
 */
package com.sellavo.play.ui.user.collection;

public interface MyCollectionActivityInjector {

    void inject(MyCollectionActivity myCollectionActivity);
}
