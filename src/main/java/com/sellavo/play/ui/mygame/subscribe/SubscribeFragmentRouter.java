/*
 * Builds the route for the subscription page and returns the fragment instance that route
 * navigation produces for it, cast to its type.
 */
package com.sellavo.play.ui.mygame.subscribe;

public class SubscribeFragmentRouter {

  private SubscribeFragmentRouter() {
  }

  public static SubscribeFragmentRouter create() {
    return new SubscribeFragmentRouter();
  }

  public SubscribeFragment navigate() {
    return (SubscribeFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
        .build("/page/mygame/subscribe")
        .navigation();
  }
}
