/*
 * Obtains the system-message fragment instance from ARouter, using the route path declared on that
 * fragment; instances are built through create.
 */
package app.message;

import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMessageNavigator {

  public SystemMessageFragment navigateToSystemMessage() {
    return (SystemMessageFragment) ARouter.getInstance()
        .build("/page/msg/system")
        .navigation();
  }

  private SystemMessageNavigator() {
  }

  public static SystemMessageNavigator create() {
    return new SystemMessageNavigator();
  }
}
