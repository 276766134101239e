/*
 * Looks up the system-message list fragment through ARouter, using the route path declared on that
 * fragment class.
 */
package app.message;

import com.alibaba.android.arouter.launcher.ARouter;

public class SystemMessageListNavigator {

  public SystemMessageListFragment navigateToSystemMessageList() {
    return (SystemMessageListFragment) ARouter.getInstance()
        .build("/page/msg/system/list")
        .navigation();
  }

  /**
   * Instances come only from create.
   */
  private SystemMessageListNavigator() {
  }

  public static SystemMessageListNavigator create() {
    return new SystemMessageListNavigator();
  }
}
