package com.sellavo.play.ui.mygame.subscribe;

public class SubscribeFragmentRouter {

  private SubscribeFragmentRouter() {
  }

  public static SubscribeFragmentRouter create() {
    return new SubscribeFragmentRouter();
  }

  public SubscribeFragment navigate() {
    // The result is cast to SubscribeFragment, so this path must match that class's @Route.
    return (SubscribeFragment) a2.a_2.d()
        .b("/page/mygame/subscribe")
        .navigation();
  }
}
