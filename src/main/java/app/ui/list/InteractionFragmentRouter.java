/*
 * Gets a MessageInteractionFragment from ARouter by its route path; create returns a new router on
 * each call.
 */
package app.ui.list;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Obtains a {@link MessageInteractionFragment} through its route.
 */
public class InteractionFragmentRouter {


  private InteractionFragmentRouter() {

  }

  public static InteractionFragmentRouter create() {
    return new InteractionFragmentRouter();
  }

  public MessageInteractionFragment getFragment() {
    // If the route resolves to some other type, this cast throws a ClassCastException.
    MessageInteractionFragment $$fragment = (MessageInteractionFragment) ARouter.getInstance().build("/page/msg/interaction").navigation();
    return $$fragment;
  }
}
